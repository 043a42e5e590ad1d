/*
 * Gson model for a push message whose numeric type drives every later step.
 * createNotificationBuilder picks a channel by type, styles the builder and attaches a
 * PendingIntent from createPendingIntent that opens the splash screen with a page extra for types
 * 2 and 3. getRequestCode maps the type to one integer, which serves as the PendingIntent request
 * code, the group key and the notification id in postNotification, so two messages of the same
 * type replace each other. Images are loaded through Fresco, either from the image URL or from the
 * first song id looked up in Realm. schedule serializes the object into WorkManager input data for
 * NotificationWork.
 */
package com.jalnorex.karaoke.debug.network.model;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.gson.annotations.SerializedName;
import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.dao.realm.SongSearchRealm;
import com.jalnorex.karaoke.debug.helper.NotificationChannelHelper;
import com.jalnorex.karaoke.debug.helper.NotificationHelper;
import com.jalnorex.karaoke.debug.ui.activities.SplashScreenActivity;
import com.jalnorex.karaoke.debug.work.NotificationWork;

import java.util.ArrayList;
import java.util.List;

import brameno.library.network.model.BaseGson;
import brameno.library.network.model.TargetMessage;
import brameno.library.realm.RealmDAO;

public class PushNotification extends BaseGson {
    /**
     * Key under which toWorkData stores the JSON, so the worker must read the same key.
     */
    public static final String TAG = PushNotification.class.getSimpleName();

    /**
     * Recognised values are 2, which gets the song channel and page, and 3, which gets the link
     * channel and page. Types 0, 1 and any other value get no channel, no page extra and request
     * code 0.
     */
    @SerializedName("type")
    private int type = 0;
    @SerializedName("title")
    private String title = "";
    @SerializedName("msg")
    private String msg = "";
    @SerializedName("link")
    private String link = "";
    @SerializedName("image")
    private String image = "";
    /**
     * Only the first id is used, by fetchSongImage.
     */
    @SerializedName("ids")
    private List<Integer> ids = new ArrayList<>();

    @SerializedName("targetMessage")
    private TargetMessage targetMessage = new TargetMessage();

    /**
     * Channels exist only from Android O, so on older versions, and for types without a channel,
     * the builder is created with a null channel id.
     */
    public NotificationCompat.Builder createNotificationBuilder(Context context) {
        NotificationCompat.Builder notification = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = null;
            switch (getType()) {
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    channel = NotificationChannelHelper.createSongChannel(context);
                    break;
                case 3:
                    channel = NotificationChannelHelper.createLinkChannel(context);
                    break;
            }
            if (channel != null) {
                notification = new NotificationCompat.Builder(context, channel.getId());
            }
        }
        if (notification == null) {
            notification = new NotificationCompat.Builder(context, null);
        }

        notification.setAutoCancel(true);
        notification.setOngoing(false);
        notification.setOnlyAlertOnce(true);
        notification.setColor(ContextCompat.getColor(context, R.color.yellowLight));
        // The group is the request code as text, so for example type 3 groups under "100000" and
        // type 2 under "200000".
        notification.setGroup(getRequestCodeText());

        PendingIntent pendingIntent = createPendingIntent(context);
        notification.setContentIntent(pendingIntent);

        return notification;
    }

    public PendingIntent createPendingIntent(Context context) {
        Intent intent = new Intent(context, SplashScreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        switch (getType()) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                intent.putExtra("EXTRA_GO_TO_PAGE", "PAGE_NOTIFICATION_SONG");
                break;
            case 3:
                intent.putExtra("EXTRA_GO_TO_PAGE", "PAGE_NOTIFICATION_LINK");
                break;
        }

        // FLAG_UPDATE_CURRENT with a request code shared by every message of the same type means a
        // newer message of that type overwrites the extras of an earlier pending intent.
        return PendingIntent.getActivity(context, getRequestCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void showNotification(Context context) {
        NotificationHelper.show(context, this);
    }

    /**
     * Returns null when image is null or empty, so callers must check before subscribing to the
     * data source.
     */
    public DataSource<CloseableReference<CloseableImage>> fetchImage() {
        DataSource<CloseableReference<CloseableImage>> dataSource = null;

        if (!TextUtils.isEmpty(image)) {
            ImageRequest imageRequest = ImageRequest.fromUri(image);
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            dataSource = imagePipeline.fetchDecodedImage(imageRequest, null);
        }

        return dataSource;
    }

    /**
     * Looks up the first id in SongSearchRealm and loads the image at the song's URI. Returns null
     * when ids is empty, or when the record, its song or the URI is missing.
     */
    public DataSource<CloseableReference<CloseableImage>> fetchSongImage() {
        if (ids != null && ids.size() > 0) {
            RealmDAO<SongSearchRealm> realmDAO = new RealmDAO<>(SongSearchRealm.class);
            SongSearchRealm songSearchRealm = realmDAO.findFirstById(ids.get(0));
            if (songSearchRealm != null) {
                Song song = songSearchRealm.getSong();
                if (song != null) {
                    Uri uri = song.toUri();
                    if (uri != null) {
                        ImageRequest imageRequest = ImageRequest.fromUri(uri);
                        ImagePipeline imagePipeline = Fresco.getImagePipeline();
                        return imagePipeline.fetchDecodedImage(imageRequest, null);
                    }

                }
            }
        }
        return null;
    }

    /**
     * Example: type 2 gives 200000 and type 3 gives 100000, while types 0, 1 and unknown values
     * all share 0.
     */
    public int getRequestCode() {
        int value = 0;
        switch (getType()) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                value = 200000;
                break;
            case 3:
                value = 100000;
                break;
        }
        return value;
    }

    public String getRequestCodeText() {
        return String.valueOf(getRequestCode());
    }

    /**
     * The whole object is stored as one JSON string, so the worker can rebuild it from the data.
     */
    public Data toWorkData() {
        return new Data.Builder()
                .putString(TAG, toJson())
                .build();
    }

    /**
     * The work has no constraints or delay, so WorkManager may run NotificationWork as soon as it
     * is able to.
     */
    public void schedule() {
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(NotificationWork.class)
                .setInputData(toWorkData())
                .build();
        WorkManager.getInstance().enqueue(work);
    }

    /**
     * Posting with the request code as id means a second message of the same type replaces the
     * first rather than stacking.
     */
    public void postNotification(Context context, NotificationCompat.Builder notificationCompat) {
        NotificationManagerCompat.from(context)
                .notify(getRequestCode(), notificationCompat.build());
    }

    /**
     * Compares type first, then title, msg, link, image, ids and targetMessage, treating two nulls
     * as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PushNotification)) return false;
        PushNotification other = (PushNotification) o;
        // Asking the other object through canEqual keeps equality symmetric if a subclass narrows
        // canEqual.
        if (!other.canEqual(this)) return false;
        if (this.getType() != other.getType()) return false;
        Object this$title = this.getTitle();
        Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
        Object this$msg = this.getMsg();
        Object other$msg = other.getMsg();
        if (this$msg == null ? other$msg != null : !this$msg.equals(other$msg)) return false;
        Object this$link = this.getLink();
        Object other$link = other.getLink();
        if (this$link == null ? other$link != null : !this$link.equals(other$link)) return false;
        Object this$image = this.getImage();
        Object other$image = other.getImage();
        if (this$image == null ? other$image != null : !this$image.equals(other$image)) return false;
        Object this$ids = this.getIds();
        Object other$ids = other.getIds();
        if (this$ids == null ? other$ids != null : !this$ids.equals(other$ids)) return false;
        Object this$targetMessage = this.getTargetMessage();
        Object other$targetMessage = other.getTargetMessage();
        if (this$targetMessage == null ? other$targetMessage != null : !this$targetMessage.equals(other$targetMessage))
            return false;
        return true;
    }

    /**
     * Subclasses that add state can override this to refuse equality with plain PushNotification
     * instances.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PushNotification;
    }

    /**
     * Uses the same fields as equals; each step multiplies by 59 and a null field adds 43, so
     * objects that are equal always get the same hash.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getType();
        Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        Object $msg = this.getMsg();
        result = result * PRIME + ($msg == null ? 43 : $msg.hashCode());
        Object $link = this.getLink();
        result = result * PRIME + ($link == null ? 43 : $link.hashCode());
        Object $image = this.getImage();
        result = result * PRIME + ($image == null ? 43 : $image.hashCode());
        Object $ids = this.getIds();
        result = result * PRIME + ($ids == null ? 43 : $ids.hashCode());
        Object $targetMessage = this.getTargetMessage();
        result = result * PRIME + ($targetMessage == null ? 43 : $targetMessage.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PushNotification(type=" + this.getType() + ", title=" + this.getTitle() + ", msg=" + this.getMsg() + ", link=" + this.getLink() + ", image=" + this.getImage() + ", ids=" + this.getIds() + ", targetMessage=" + this.getTargetMessage() + ")";
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getLink() {
        return link;
    }

    public String getImage() {
        return image;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public TargetMessage getTargetMessage() {
        return targetMessage;
    }
}
