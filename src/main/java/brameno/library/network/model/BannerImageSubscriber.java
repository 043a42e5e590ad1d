/*
 * Receives the result of a Fresco bitmap fetch and posts the banner notification using the builder
 * and id handed over by TargetInformationBanner.show. Both the success path and the failure path
 * post under that same id.
 */
package brameno.library.network.model;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

import brameno.library.utils.Log;

/**
 * Posts the banner notification, with the loaded picture if it could be fetched.
 */
class BannerImageSubscriber extends BaseBitmapDataSubscriber {
    final TargetInformationBanner banner;
    final NotificationCompat.Builder builder;
    final Context context;
    final int notificationId;

    BannerImageSubscriber(TargetInformationBanner banner, NotificationCompat.Builder builder, Context context, int notificationId) {
        this.banner = banner;
        this.builder = builder;
        this.context = context;
        this.notificationId = notificationId;
    }

    @Override
    protected void onNewResultImpl(Bitmap bitmap) {
        // The loaded picture replaces the launcher icon as the large icon and becomes the expanded
        // big picture. bigLargeIcon(null) hides the large icon while the notification is expanded.
        builder.setLargeIcon(bitmap);
        NotificationCompat.BigPictureStyle bigStyle = new NotificationCompat.BigPictureStyle()
                .bigPicture(bitmap)
                .bigLargeIcon((Bitmap) null);
        builder.setStyle(bigStyle);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify(notificationId, builder.build());
    }

    @Override
    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        Log.info("LOG >> onFailureImpl >> " + dataSource);
        // On failure the builder is posted unchanged, so it still carries the title, text and
        // launcher large icon set in buildNotification.
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify(notificationId, builder.build());
    }
}
