/*
 * Builds and registers the app's notification channels, one per kind of alert, each with its own
 * id, name, importance and badge setting. Channel names are read from string resources once, when
 * the class is first loaded, through MyApplication.appContext, so that context must be set before
 * any method here runs. Each create method builds a NotificationChannel, makes its full content
 * visible on the lock screen, hands it to registerChannel from the base class and returns it.
 */
package com.jalnorex.karaoke.debug.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.jalnorex.karaoke.debug.R;

import brameno.library.base.MyApplication;
import brameno.library.helper.BaseNotificationChannelHelper;

public class NotificationChannelHelper extends BaseNotificationChannelHelper {
    private static final String linkChannelName = MyApplication.appContext.getString(R.string.channel_link);
    private static final String songChannelName = MyApplication.appContext.getString(R.string.channel_song);
    private static final String renderChannelName = MyApplication.appContext.getString(R.string.channel_render);
    private static final String renderCompletedChannelName = MyApplication.appContext.getString(R.string.channel_render_completed);
    private static final String smartChannelName = MyApplication.appContext.getString(R.string.channel_smart);

    public static NotificationChannel createLinkChannel(Context context) {
        NotificationChannel mChannel;
        // High importance lets link alerts make a sound and pop up as heads-up notifications. The
        // system keys the channel on the id string, so a different id gives a separate channel.
        mChannel = new NotificationChannel("com.jalnorex.karaoke.link", linkChannelName, NotificationManager.IMPORTANCE_HIGH);
        mChannel.setShowBadge(true);
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        registerChannel(context, mChannel);
        return mChannel;
    }

    public static NotificationChannel createSongChannel(Context context) {
        NotificationChannel mChannel;
        mChannel = new NotificationChannel("com.jalnorex.karaoke.song", songChannelName, NotificationManager.IMPORTANCE_HIGH);
        mChannel.setShowBadge(true);
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        registerChannel(context, mChannel);
        return mChannel;
    }

    public static NotificationChannel createRenderChannel(Context context) {
        NotificationChannel mChannel;
        // Low importance and no badge keep ongoing render alerts quiet.
        mChannel = new NotificationChannel("com.jalnorex.karaoke.render", renderChannelName, NotificationManager.IMPORTANCE_LOW);
        mChannel.setShowBadge(false);
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        registerChannel(context, mChannel);
        return mChannel;
    }

    public static NotificationChannel createRenderCompletedChannel(Context context) {
        NotificationChannel mChannel;
        // Default importance means a finished render alerts with sound but without a heads-up
        // pop-up.
        mChannel = new NotificationChannel("com.jalnorex.karaoke.render_complete", renderCompletedChannelName, NotificationManager.IMPORTANCE_DEFAULT);
        mChannel.setShowBadge(false);
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        registerChannel(context, mChannel);
        return mChannel;
    }
}
