/*
 * Reports a song whose render failed and then asks the user what to do, all from the constructor.
 * Delete removes the song's video file, shows a success toast, finishes the host activity and half
 * a second later posts a refresh event so song lists reload. Report runs the song's own report
 * flow, and No has no action attached.
 */
package com.jalnorex.karaoke.debug.ui.dialog;

import android.os.Handler;
import android.widget.Toast;

import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.base.BaseFragment;
import com.jalnorex.karaoke.debug.eventbus.RefreshListSongEventBus;
import com.jalnorex.karaoke.debug.network.model.Song;
import com.jalnorex.karaoke.debug.services.ReportIntentService;

import es.dmoral.toasty.Toasty;

import brameno.library.base.dialog.BaseMaterialDialogBuilder;
import brameno.library.helper.IconsHelper;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.greenrobot.eventbus.EventBus;

@EqualsAndHashCode
@ToString
public class DialogErrorRender {

    public DialogErrorRender(BaseFragment fragment, Song song) {
        // The report is sent as soon as the object is built, before the user picks any button.
        ReportIntentService.reportSong(fragment.getContext(), song);

        BaseMaterialDialogBuilder.create(fragment.getContext())
                .icon(IconsHelper.getErrorIcon())
                .title(R.string.error_render)
                .content(R.string.render_error_msg)
                .negativeText(R.string.delete_song)
                .onNegative((dialog, which) -> {
                    song.deleteVideoFile();
                    Toasty.success(fragment.getContext(), R.string.delete_song_success, Toast.LENGTH_LONG).show();
                    fragment.getActivity().finish();
                    // The no-argument Handler binds to the calling thread's looper, and the 500 ms
                    // delay lets the event go out after finish has been requested.
                    new Handler().postDelayed(() -> EventBus.getDefault().post(new RefreshListSongEventBus()), 500L);
                })
                .neutralText(R.string.no)
                .positiveText(R.string.report)
                .onPositive((dialog, which) -> song.reportSong(fragment))
                .build()
                .show();
    }
}
