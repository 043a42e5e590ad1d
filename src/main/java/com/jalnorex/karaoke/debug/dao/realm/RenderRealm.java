/*
 * Realm row for one render job, keyed by id and tied to a song id and a directory number that
 * names its working files. getRenderCmd formats the merged audio, karaoke video and result paths
 * from that number into a merge command. showRenderCompletedNotification posts a notification that
 * opens the recorded page, copies the result into the user video directory and deletes the working
 * directory. stopRender deletes the working directory and removes the stored row by id.
 */
package com.jalnorex.karaoke.debug.dao.realm;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.annotations.SerializedName;
import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.ffmpeg.CommandEncodeAudioUtil;
import com.jalnorex.karaoke.debug.helper.NotificationChannelHelper;
import com.jalnorex.karaoke.debug.network.model.Song;
import com.jalnorex.karaoke.debug.ui.activities.SplashScreenActivity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

import brameno.library.realm.RealmDAO;
import brameno.library.utils.Log;

import org.apache.commons.io.FileUtils;

@RealmClass
public class RenderRealm extends RealmObject implements Serializable {

    public static final String EXTRA = "RenderRealm";
    /**
     * Joins song url and directory number in the saved video name, e.g. url abc and directory 42
     * give abc~42.mp4 under the user video directory.
     */
    public static final String SEPERATOR = "~";
    /**
     * Number substituted into each Song path pattern and appended to the render directory; it is
     * also cast to int as the notification id.
     */
    private long directory;
    @PrimaryKey
    @SerializedName("id")
    private int id;
    private int songId;
    private long order;

    /**
     * Each new instance stamps order with the current time in milliseconds.
     */
    public RenderRealm() {
        setOrder(System.currentTimeMillis());
    }

    private boolean deleteDirectoryRender() {
        return FileUtils.deleteQuietly(new File(Song.renderDirectory + getDirectory()));
    }

    public long getDirectory() {
        return directory;
    }

    public void setDirectory(long directory) {
        this.directory = directory;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getOrder() {
        return order;
    }

    public void setOrder(long order) {
        this.order = order;
    }

    public PendingIntent getPendingIntent(Context context) {
        Intent resultIntent = new Intent(context, SplashScreenActivity.class);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        resultIntent.putExtra(EXTRA, getSongId());
        resultIntent.putExtra("EXTRA_GO_TO_PAGE", "PAGE_RECORDED");
        // Request code 0 with FLAG_UPDATE_CURRENT makes every render share one PendingIntent,
        // whose song id extra is replaced by the latest call.
        return PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public String getRenderCmd(Song song) {
        String outputWav = String.format(Song.mergedWavPattern, getDirectory());
        String inputVideo = String.format(Song.karaokeVideoPattern, getDirectory());
        String resultVideo = String.format(Song.resultVideoPattern, getDirectory());

        // The duration of the merged wav is passed along with the three paths; the options
        // argument is null.
        String durationString = Song.formatAudioDuration(outputWav);

        return CommandEncodeAudioUtil.mergeVideoAudioWithOptions(outputWav, inputVideo, resultVideo, null, durationString);
    }

    public int getSongId() {
        return songId;
    }

    public void setSongId(int songId) {
        this.songId = songId;
    }

    public void showRenderCompletedNotification(Context context, Song song) {

        NotificationCompat.Builder notificationBuilder = null;

        // On Android 8 and later the builder must use a channel; earlier versions accept a null
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = NotificationChannelHelper.createRenderCompletedChannel(context);
            notificationBuilder = new NotificationCompat.Builder(context, channel.getId());
        }
        if (notificationBuilder == null) {
            notificationBuilder = new NotificationCompat.Builder(context, null);
        }

        notificationBuilder.setSmallIcon(R.mipmap.ic_notification);
        notificationBuilder.setContentIntent(getPendingIntent(context));
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setOngoing(false);
        notificationBuilder.setOnlyAlertOnce(true);
        notificationBuilder.setColor(ContextCompat.getColor(context, R.color.yellowLight));
        notificationBuilder.setTicker(song.getAlbum());
        notificationBuilder.setContentTitle(context.getString(R.string.channel_render_completed));
        notificationBuilder.setContentText(song.getTitle());

        // Issue the notification
        int notificationId = (int) getDirectory();
        // The cast keeps only the low 32 bits of directory, and renders whose truncated values
        // match replace each other's notification.
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify(notificationId, notificationBuilder.build());
        File resultVideoDirectory = new File(String.format(Song.resultVideoPattern, getDirectory()));
        File file = new File(Song.userVideoDirectory + song.getUrl() + SEPERATOR + getDirectory() + ".mp4");
        // The notification is posted before this copy; the working directory is deleted only after
        // the copy succeeds, and nothing is copied if the result file is absent.
        if (resultVideoDirectory.exists()) {
            try {
                FileUtils.copyFile(resultVideoDirectory, file);
                deleteDirectoryRender();
            } catch (IOException e) {
                Log.logException(e);
            }
        }
    }

    public void stopRender() {
        deleteDirectoryRender();
        RealmDAO dao = new RealmDAO<>(RenderRealm.class);
        // The row is looked up again by this instance's id, so a detached copy can remove the
        // stored row; a missing row only skips the delete.
        RenderRealm realmRender = (RenderRealm) dao.findById(getId());
        if (realmRender != null) {
            dao.deleteByIds(new int[]{realmRender.getId()});
        }
        dao.close();
    }
}
