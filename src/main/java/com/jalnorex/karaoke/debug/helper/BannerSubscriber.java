/*
 * Receives the result of a song banner image load for a NotificationHelper and posts that helper's
 * notification whether the load succeeds or fails.
 */
package com.jalnorex.karaoke.debug.helper;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.jalnorex.karaoke.debug.R;

import brameno.library.utils.Log;

class BannerSubscriber extends BaseBitmapDataSubscriber{
    final NotificationHelper helper;
    BannerSubscriber(NotificationHelper helper){
        this.helper = helper;
    }

    @Override
    protected void onNewResultImpl(Bitmap bitmap) {
        // Replaces the standard layout with a custom view holding the launcher icon and the
        // banner. postNotification has to follow, because builder changes appear only once the
        // notification is posted.
        helper.builder.setCustomContentView(helper.createRemoteViewsFromResource(R.mipmap.ic_launcher_round,bitmap));
        helper.notification.postNotification(helper.context,helper.builder);
    }

    @Override
    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        Log.info("LOG >> onFailureImpl >> " + dataSource);
        helper.notification.postNotification(helper.context,helper.builder);
    }
}
