/*
 * Runs karaoke render jobs with FFmpeg as a started service, driven by two intent actions whose
 * names come from string resources. A start intent backs up the render files into a new numbered
 * directory, records it as a RenderRealm and tags the song with its output file name. It then
 * shows a notification with a cancel action and runs the record's FFmpeg command on the shared
 * encoder, which reports to RenderFFmpegHandler. A stop intent, also sent by the notification's
 * cancel button, cancels encoding, tells the record to stop, removes the notification, posts a
 * Cancel event and stops the service.
 */
package com.jalnorex.karaoke.debug.services;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.dao.realm.RenderRealm;
import com.jalnorex.karaoke.debug.eventbus.PreviewRenderingEventBus;
import com.jalnorex.karaoke.debug.ffmpeg.EncodeAudioUtil;
import com.jalnorex.karaoke.debug.ffmpeg.RenderState;
import com.jalnorex.karaoke.debug.helper.NotificationChannelHelper;
import com.jalnorex.karaoke.debug.network.model.Song;
import com.jalnorex.karaoke.debug.state.PreviewRenderingState;

import brameno.library.base.MyApplication;
import brameno.library.realm.RealmDAO;
import brameno.library.utils.Log;

import org.greenrobot.eventbus.EventBus;

public class RenderService extends Service {

    /**
     * These are read from resources when the class loads, so MyApplication.appContext must already
     * be set before RenderService is first used.
     */
    public static final String stopAction = MyApplication.appContext.getString(R.string.action_render_stop);
    public static final String startAction = MyApplication.appContext.getString(R.string.action_render_start);
    /**
     * The same id is used for notify and for cancel, so at most one render notification is shown
     * at a time.
     */
    final int notificationId = 1;
    Context context = this;
    NotificationCompat.Builder notificationBuilder = null;
    EncodeAudioUtil encoder = null;

    Song song = null;
    /**
     * Goes Idle, then Preparing, then Progressing in prepareRender, and back to Idle in onDestroy.
     */
    RenderState state = RenderState.Idle;
    /**
     * Opened when the service instance is created and closed in onDestroy.
     */
    private RealmDAO<RenderRealm> renderDao = new RealmDAO<>(RenderRealm.class);
    PreviewRenderingEventBus renderEvent = null;
    /**
     * Built with this service so the handler can reach its package-visible fields.
     */
    private ExecuteBinaryResponseHandler responseHandler = new RenderFFmpegHandler(this);

    public static void stopRender(Context context, Song song) {
        // Both actions reach onStartCommand; the song travels as a Serializable under "EXTRA".
        Intent intent = new Intent(stopAction, null, context, RenderService.class);
        intent.putExtra("EXTRA", song);
        context.startService(intent);
    }

    public static void startRender(@NonNull Context context, @NonNull Song song) {
        Intent intent = new Intent(startAction, null, context, RenderService.class);
        intent.putExtra("EXTRA", song);
        context.startService(intent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        notificationManager.cancel(notificationId);

        state = RenderState.Idle;

        if (renderDao != null) {
            renderDao.close();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.info(intent);
        Log.info("LOG >> ffmpeg : " + encoder);
        if (intent != null) {
            // Every intent overwrites the song field, stop intents included, before the action is
            // checked. Intents with no song or no action do nothing.
            song = (Song) intent.getSerializableExtra("EXTRA");
            String action = intent.getAction();
            if (song != null && !TextUtils.isEmpty(action)) {
                Log.info("LOG >> messageState : " + renderEvent);
                if (action.equals(startAction)) {
                    prepareRender();
                } else if (action.equals(stopAction)) {
                    cancelRender();
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void prepareRender() {
        // A value of -1 means the backup failed; in that case nothing is recorded, no event is
        // posted and the state stays unchanged.
        long directoryId = Song.backupRenderFiles();
        if (directoryId != -1) {
            renderEvent = new PreviewRenderingEventBus(PreviewRenderingState.Preparing, song, null);
            EventBus.getDefault().post(renderEvent);
            state = RenderState.Preparing;

            RenderRealm renderRealm = new RenderRealm();
            // The id comes from the clock cast to int, so only the low 32 bits of the millisecond
            // time are kept.
            renderRealm.setId((int) System.currentTimeMillis());
            renderRealm.setSongId(song.getId());
            renderRealm.setDirectory(directoryId);
            renderDao.save(renderRealm);

            // For example, url "a.mp4" with directory 12 gives the tag "a.mp4~12.mp4".
            song.setTag(song.getUrl() + "~" + directoryId + ".mp4");
            // The encoder must exist before setTag and executeRender use it, and
            // configureNotification must run before updateNotification, which builds from
            // notificationBuilder.
            ensureEncoder();
            configureNotification();
            updateNotification();
            // cancelRender later reads this tag to find the record it must stop.
            encoder.setTag(renderRealm);

            state = RenderState.Progressing;
            executeRender(renderRealm);
        }
    }

    final void cancelRender() {
        // A cancel before any start creates the encoder. Its tag is then null, so only
        // cancelEncoding runs. FFmpeg is stopped before the working folder is removed, so it
        // writes nothing there afterwards.
        ensureEncoder();
        RenderRealm renderRealm = (RenderRealm) encoder.getTag();
        encoder.cancelEncoding();
        if (renderRealm != null) {
            renderRealm.stopRender();
        }
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        notificationManager.cancel(notificationId);

        renderEvent = new PreviewRenderingEventBus(PreviewRenderingState.Cancel, song, "Cancel by user...");
        EventBus.getDefault().post(renderEvent);

        stopSelf();
    }

    /**
     * Package-visible; each call rebuilds the notification from the builder's current state.
     */
    final void updateNotification() {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    private void configureNotification() {
        // Android O and later need a notification channel id; older versions get a builder with no
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = NotificationChannelHelper.createRenderChannel(this);

            notificationBuilder = new NotificationCompat.Builder(this, channel.getId());
        } else {
            notificationBuilder = new NotificationCompat.Builder(this, null);
        }

        notificationBuilder.setSmallIcon(R.mipmap.ic_notification);
        notificationBuilder.setContentTitle(getString(R.string.rendering) + " - " + song.getTitle());
        notificationBuilder.setSortKey("Render");
        notificationBuilder.setGroup("Render");
        notificationBuilder.setTicker(getString(R.string.rendering));
        notificationBuilder.setSubText(song.getAlbum());
        notificationBuilder.setContentText(song.getTitle());
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        notificationBuilder.setColor(ContextCompat.getColor(context, R.color.yellowLight));

        Intent cancelIntent = new Intent(stopAction, null, this, RenderService.class);
        cancelIntent.putExtra("EXTRA", song);
        // Request code 0 and flags 0; the PendingIntent starts this service with the stop action
        // and the song.
        PendingIntent cancelPendingIntent = PendingIntent.getService(this, 0, cancelIntent, 0);

        NotificationCompat.Action cancelAction = new NotificationCompat.Action(R.drawable.ic_cancel_black_24dp, getString(R.string.cancel), cancelPendingIntent);
        notificationBuilder.addAction(cancelAction);
    }


    private void executeRender(RenderRealm renderRealm) {
        // The record builds the FFmpeg command text from the song.
        String cmd = renderRealm.getRenderCmd(song);
        Log.info("LOG >> cmd : " + cmd);
        encoder.runCommand(cmd, responseHandler);

    }

    private void ensureEncoder() {
        if (encoder == null) {
            // The encoder is fetched once per service instance and reused by later start and stop
            // intents.
            encoder = EncodeAudioUtil.getInstance(this);
        }
    }
}
