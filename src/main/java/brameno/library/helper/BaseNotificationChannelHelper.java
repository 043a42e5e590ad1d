/*
 * Builds notification channels and registers them with the system NotificationManager.
 * createChannel makes the single information channel and passes it to registerChannel, which
 * subclasses may also call for channels of their own.
 */
package brameno.library.helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Notification channels (Android O and later) for the library's own notifications.
 */
public class BaseNotificationChannelHelper {
    public static final String NOTIFICATION_GROUP = "brameno.library.notification";

    /**
     * Channel of the information banner notifications.
     */
    public static NotificationChannel createChannel(Context context) {
        // The id is fixed, so repeated calls address the same channel. The NotificationChannel
        // constructor needs API 26 or later, and callers must check the version before calling.
        NotificationChannel channel = new NotificationChannel("brameno.library.information",
                "Information", NotificationManager.IMPORTANCE_DEFAULT);
        registerChannel(context, channel);
        return channel;
    }

    /**
     * Creating a channel that already exists only updates its name and description.
     */
    protected static void registerChannel(Context context, NotificationChannel channel) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
    }
}
