/*
 * Turns FFmpeg execution callbacks into render service updates. Each callback writes the
 * notification text, the service's state and the shared renderEvent, then posts that same event
 * object on the default EventBus. Failure posts its event before cancelRender runs. Success shows
 * the completed notification, cancels the progress notification and stops the service.
 */
package com.jalnorex.karaoke.debug.services;

import androidx.core.app.NotificationManagerCompat;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.dao.realm.RenderRealm;
import com.jalnorex.karaoke.debug.ffmpeg.RenderState;
import com.jalnorex.karaoke.debug.state.PreviewRenderingState;

import brameno.library.utils.Log;

import org.greenrobot.eventbus.EventBus;

class RenderFFmpegHandler extends ExecuteBinaryResponseHandler {

    final RenderService renderService;

    /**
     * The handler writes straight into the service's fields, so it must be created with the
     * service whose render it reports.
     */
    RenderFFmpegHandler(RenderService service) {
        super();
        renderService = service;
    }

    // failure
    @Override
    public void onFailure(String message) {
        Log.error(message);
        renderService.notificationBuilder.setContentText("Failure");
        renderService.state = RenderState.Failure;
        renderService.renderEvent.setState(PreviewRenderingState.Failure);
        renderService.renderEvent.setMessage(message);
        EventBus.getDefault().post(renderService.renderEvent);
        // The Failure event is posted before cancelRender runs, so subscribers see it first.
        renderService.cancelRender();
    }

    // progress
    @Override
    public void onProgress(String message) {
        Log.debug(message);
        renderService.notificationBuilder.setContentText(message);
        // Progress is the only callback that calls updateNotification, pushing each new message to
        // the visible notification.
        renderService.updateNotification();
        renderService.state = RenderState.Progressing;
        renderService.renderEvent.setState(PreviewRenderingState.Progressing);
        renderService.renderEvent.setMessage(message);
        EventBus.getDefault().post(renderService.renderEvent);
    }

    @Override
    public void onSuccess(String message) {
        Log.info(message);
        renderService.notificationBuilder.setContentText(renderService.getString(R.string.success));
        renderService.state = RenderState.Success;
        renderService.renderEvent.setState(PreviewRenderingState.Success);
        renderService.renderEvent.setMessage(message);
        EventBus.getDefault().post(renderService.renderEvent);
        // getTag() may be null. The completed notification is then skipped, but the service
        // still stops.
        RenderRealm render = (RenderRealm) renderService.encoder.getTag();
        if (render != null) {
            render.showRenderCompletedNotification(renderService.context, renderService.song);
        }
        // The progress notification is cancelled by its id, then stopForeground(true) also removes
        // the foreground notification before stopSelf ends the service.
        NotificationManagerCompat.from(renderService.context).cancel(renderService.notificationId);
        renderService.stopForeground(true);
        renderService.stopSelf();
    }
}
