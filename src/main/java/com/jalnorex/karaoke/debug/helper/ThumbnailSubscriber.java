/*
 * Finishes the thumbnail path of a NotificationHelper. A loaded bitmap becomes both the large icon
 * and the expanded big picture, and a failed load is logged. Either way, the helper's notification
 * is posted.
 */
package com.jalnorex.karaoke.debug.helper;

import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

import brameno.library.utils.Log;

class ThumbnailSubscriber extends BaseBitmapDataSubscriber {

    final NotificationHelper helper;

    ThumbnailSubscriber(NotificationHelper helper) {
        this.helper = helper;
    }

    @Override
    protected void onNewResultImpl(Bitmap bitmap) {
        this.helper.builder.setLargeIcon(bitmap);
        // Passing null to bigLargeIcon hides the large icon in the expanded view, so the picture
        // is not shown twice.
        this.helper.builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon((Bitmap) null));
        this.helper.notification.postNotification(this.helper.context, this.helper.builder);
    }

    @Override
    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        Log.info("LOG >> onFailureImpl >> " + dataSource);
        this.helper.notification.postNotification(this.helper.context, this.helper.builder);
    }
}
