/*
 * Holds a banner payload parsed from JSON and turns it into a system notification. When pictureUrl
 * is non-empty, show asks Fresco for the decoded picture and lets BannerImageSubscriber post the
 * notification; otherwise it posts at once. A tap, or the action button, opens the app's launch
 * activity with this object attached. The color getters fall back to defaults derived from app
 * resources.
 */
package brameno.library.network.model;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.gson.annotations.SerializedName;

import brameno.library.R;
import brameno.library.base.MyApplication;
import brameno.library.helper.BaseNotificationChannelHelper;
import brameno.library.utils.ColorUtils;

/**
 * Message information banner, shown as a notification.
 */

public class TargetInformationBanner extends BaseGson {
    /**
     * The defaults are computed once, at class load, from MyApplication.appContext, which must
     * already be set. Integer.toHexString prints the ARGB int without padding, so 0xFF3F51B5 gives
     * "#ff3f51b5" and 0x00123456 gives "#123456". Gson does not write these because they are
     * static.
     */
    public static final String defaultActionFontColor = "#" + Integer.toHexString(ContextCompat.getColor(MyApplication.appContext, R.color.white));
    public static final String defaultBackgroundColor = "#" + Integer.toHexString(ContextCompat.getColor(MyApplication.appContext, R.color.colorPrimaryDark));
    public static final String defaultFontColor = "#" + Integer.toHexString(ContextCompat.getColor(MyApplication.appContext, R.color.white));

    @SerializedName("fontColor")
    private String fontColor = null;

    @SerializedName("backgroundColor")
    private String backgroundColor = null;

    @SerializedName("actionFontColor")
    private String actionFontColor = null;

    /**
     * These fields default to empty, so an omitted key leaves them non-null. An explicit JSON null
     * still overwrites the default.
     */
    @SerializedName("title")
    private String title = "";

    @SerializedName("message")
    private String message = "";

    @SerializedName("pictureUrl")
    private String pictureUrl = "";

    @SerializedName("actionText")
    private String actionText;

    @SerializedName("actionType")
    private String actionType = "";

    @SerializedName("appCategory")
    private String appCategory = "";

    @SerializedName("item")
    private String item = "";

    public String getFontColor() {
        // Unlike the other color getters, this one passes the raw value, possibly null or empty,
        // straight to ColorUtils with the default as fallback.
        return ColorUtils.getColorOrDefault(fontColor, defaultFontColor);
    }

    public String getBackgroundColor() {
        // A null or empty value is swapped for the default before ColorUtils sees it, so in that
        // case the helper gets the default twice.
        return ColorUtils.getColorOrDefault(TextUtils.isEmpty(backgroundColor) ? defaultBackgroundColor : backgroundColor,
                defaultBackgroundColor);
    }

    public String getActionFontColor() {
        return ColorUtils.getColorOrDefault(TextUtils.isEmpty(actionFontColor) ? defaultActionFontColor : actionFontColor, defaultActionFontColor);
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getActionType() {
        return actionType;
    }

    public String getAppCategory() {
        return appCategory;
    }

    public String getItem() {
        return item;
    }

    public String getActionText() {
        return TextUtils.isEmpty(actionText) ? "" : actionText;
    }

    public void show(Context context) {
        NotificationCompat.Builder builder = buildNotification(context);
        // Casting the millisecond clock keeps only its low 32 bits, so the id can be negative.
        // Banners shown in different milliseconds stack. Two shown in the same millisecond share
        // an id, and the later one replaces the earlier.
        int notificationId = (int) System.currentTimeMillis();
        DataSource<CloseableReference<CloseableImage>> dataSource = createImageDataSource();
        if (dataSource != null) {
            // The notification is posted once the picture has loaded or failed
            dataSource.subscribe(
                    new BannerImageSubscriber(this, builder, context, notificationId),
                    UiThreadImmediateExecutorService.getInstance()
            );
        } else {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            notificationManager.notify(notificationId, builder.build());
        }
    }

    private NotificationCompat.Builder buildNotification(Context context) {
        NotificationCompat.Builder builder;
        // From Android 8.0 a notification needs a channel, so one is created through the helper.
        // Older versions ignore the null channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = BaseNotificationChannelHelper.createChannel(context);
            builder = new NotificationCompat.Builder(context, channel.getId());
        } else {
            builder = new NotificationCompat.Builder(context, null);
        }
        builder.setGroup(BaseNotificationChannelHelper.NOTIFICATION_GROUP);
        builder.setContentIntent(createContentIntent(context));
        builder.setAutoCancel(true);
        builder.setOngoing(false);
        builder.setOnlyAlertOnce(true);
        builder.setColor(ContextCompat.getColor(context, R.color.yellowLight));
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setSmallIcon(R.mipmap.ic_notification);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_round));

        // Only actionType "url" adds a button, and only when actionText is non-empty. The button
        // gets its own pending intent, with the same target as a tap.
        switch (getActionType()) {
            case "url":
                if (!TextUtils.isEmpty(actionText)) {
                    builder.addAction(R.drawable.ic_touch_app_black_24dp, actionText, createContentIntent(context));
                }
                break;
        }
        return builder;
    }

    private PendingIntent createContentIntent(Context context) {
        // A time-based request code keeps different banners' pending intents distinct. With
        // FLAG_UPDATE_CURRENT, a shared code would make an earlier notification open with a later
        // banner's extra.
        int requestCode = (int) System.currentTimeMillis();

        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();

        Intent contentIntent = packageManager.getLaunchIntentForPackage(packageName);
        contentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The whole banner goes along, serialized through BaseGson's Serializable.
        contentIntent.putExtra("InformationBanner", this);

        return PendingIntent.getActivity(context, requestCode, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private DataSource<CloseableReference<CloseableImage>> createImageDataSource() {
        if (!TextUtils.isEmpty(pictureUrl)) {
            ImageRequest imageRequest = ImageRequest.fromUri(pictureUrl);
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            return imagePipeline.fetchDecodedImage(imageRequest, null);
        }
        return null;
    }
}
