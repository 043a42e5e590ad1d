/*
 * Turns a PushNotification into a shown notification or banner, with all the work starting in the
 * constructor. For type 4 it asks the notification's target message to show a banner. For any
 * other type it builds a NotificationCompat builder with ticker, title and text, and
 * dispatchPushResult then picks a path by type. Type 3 records the push, loads a thumbnail and
 * posts. Type 2 first fetches any songs missing locally through TaskGetSongByIds and
 * SongsByIdsObserver, then loads a banner and posts. Image loads finish in ThumbnailSubscriber or
 * BannerSubscriber, which read this helper's package-private fields, so those fields must stay set
 * until then.
 */
package com.jalnorex.karaoke.debug.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.image.CloseableImage;
import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.dao.PushResultDAO;
import com.jalnorex.karaoke.debug.eventbus.NotificationEventBus;
import com.jalnorex.karaoke.debug.network.model.PushNotification;
import com.jalnorex.karaoke.debug.network.task.TaskGetSongByIds;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class NotificationHelper {
    /**
     * These fields are package-private so the subscribers and SongsByIdsObserver can read them
     * after asynchronous work finishes. The builder stays null for type 4 and for a null
     * notification.
     */
    PushNotification notification = null;
    Context context = null;
    NotificationCompat.Builder builder = null;

    public NotificationHelper(Context context, PushNotification notification) {
        setContext(context);
        setNotification(notification);

        if (notification != null) {
            if (notification.getType() != 4) {
                builder = notification.createNotificationBuilder(context);
                builder.setTicker(notification.getMsg());
                builder.setContentTitle(notification.getTitle());
                builder.setContentText(notification.getMsg());

                // Runs only after title and text are set, since either path may post the builder
                // straight away.
                dispatchPushResult();
            } else {
                notification.getTargetMessage().showBanner(context);
            }
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * <p>
     * Loading the notification image and showing the notification.
     * </p>
     */
    private void loadThumbnailAndShow() {
        //Set default values
        builder.setSmallIcon(R.mipmap.ic_notification);
        // Default icons are set first, so a failed or absent image still gives a complete
        // notification.
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_round));

        // Set up facebook image pipeline
        DataSource<CloseableReference<CloseableImage>> dataSource = notification.fetchImage();

        // A null data source means there is no image to fetch, so the notification is posted at
        // once. Otherwise the subscriber's callbacks run on the UI thread.
        if (dataSource != null)
            dataSource.subscribe(new ThumbnailSubscriber(this), UiThreadImmediateExecutorService.getInstance());
        else
            notification.postNotification(context, builder);
    }

    /**
     * <p>
     * Loading song's banners and update to notification.
     * </p>
     */
    final void loadBannerAndShow() {
        //Set default values
        builder.setSmallIcon(R.mipmap.ic_notification);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_round));
        // Set up facebook image pipeline
        DataSource<CloseableReference<CloseableImage>> dataSource = notification.fetchSongImage();
        if (dataSource != null)
            dataSource.subscribe(new BannerSubscriber(this), UiThreadImmediateExecutorService.getInstance());
        else
            notification.postNotification(context, builder);
    }

    public void setNotification(PushNotification notification) {
        this.notification = notification;
    }

    /**
     * The new instance is not stored; everything happens in the constructor and in callbacks that
     * hold their own reference to it.
     */
    public static void show(Context context, PushNotification notification) {
        new NotificationHelper(context, notification);
    }

    private void dispatchPushResult() {
        // Types other than 2 and 3 leave the builder unposted.
        switch (notification.getType()) {
            case 3:
                PushResultDAO.updatePushResult(context, notification);
                loadThumbnailAndShow();
                EventBus.getDefault().post(new NotificationEventBus());
                break;
            case 2:
                // These are songs named by the push but not stored locally. The banner loads right
                // away only when none are missing.
                List<Integer> missingSongIds = PushResultDAO.getMissingSongIds(context, notification);
                if (missingSongIds.size() > 0) {
                    TaskGetSongByIds taskGetSongByIds = new TaskGetSongByIds(context, missingSongIds);
                    CompositeDisposable compositeDisposable = new CompositeDisposable();
                    // SongsByIdsObserver saves the fetched songs and then continues with
                    // loadBannerAndShow and the event post.
                    compositeDisposable.add(taskGetSongByIds.execute(new SongsByIdsObserver(this, taskGetSongByIds)));
                } else {
                    loadBannerAndShow();
                    EventBus.getDefault().post(new NotificationEventBus());
                }
                break;
        }
    }

    RemoteViews createRemoteViewsFromResource(int resource, Bitmap dataSource) {
        Bitmap smallIcon = BitmapFactory.decodeResource(context.getResources(),resource);
        return createRemoteViews(smallIcon,dataSource);
    }

    private RemoteViews createRemoteViews(Bitmap smallIcon, Bitmap bitmap) {
        // Set the date time
        String timeFormat;

        // Set up time format.
        if (DateFormat.is24HourFormat(context)) {
            // With a 24-hour setting, 14:05 stays 14:05. Otherwise the hh:mm a pattern gives 02:05
            // PM, with the marker in the default locale.
            timeFormat = new DateTime().toString("HH:mm");
        } else {
            timeFormat = new DateTime().toString("hh:mm a");
        }

        // Create custom layout for notification view.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification_video);

        // Small icon
        views.setImageViewBitmap(R.id.smallIcon, smallIcon);

        // Time
        views.setTextViewText(R.id.txtTime, timeFormat);

        // Title
        views.setTextViewText(R.id.txtTitle, notification.getTitle());

        // Content
        views.setTextViewText(R.id.txtContent, notification.getMsg());

        //Karaoke banner
        if (bitmap == null) {
            // A null banner sets the image view to GONE, so the layout collapses instead of
            // leaving an empty gap.
            views.setInt(R.id.imageKaraoke, "setVisibility", View.GONE);
        } else {
            views.setImageViewBitmap(R.id.imageKaraoke, bitmap);
        }

        return views;
    }

}
