/*
 * Asks the user to confirm deleting a song. On OK it deletes a file chosen from the fragment's
 * page name, and it closes the host activity unless the fragment is a ListSongFragment. Shortly
 * after, it broadcasts a list-refresh event. The constructor builds and shows the dialog, and the
 * object holds no state.
 */
package com.jalnorex.karaoke.debug.ui.dialog;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.base.BaseFragment;
import com.jalnorex.karaoke.debug.eventbus.RefreshListSongEventBus;
import com.jalnorex.karaoke.debug.network.model.Song;
import com.jalnorex.karaoke.debug.ui.fragments.ListSongFragment;
import com.jalnorex.karaoke.debug.ui.fragments.PlayRecordedFragment;
import com.jalnorex.karaoke.debug.ui.helper.IconsHelper;

import es.dmoral.toasty.Toasty;

import java.io.File;

import brameno.library.base.dialog.BaseMaterialDialogBuilder;
import brameno.library.utils.HtmlUtil;

import lombok.Data;

import org.greenrobot.eventbus.EventBus;

@Data
public class DialogAskDeleteRecordedSong {
    public DialogAskDeleteRecordedSong(BaseFragment fragment, Song song) {
        // The title is wrapped in bold, colored HTML and put into the string resource, then
        // HtmlUtil turns it into a Spanned for display.
        String content = fragment.getString(R.string.ask_delete_song, "<b><font color='#29547b'>" + song.getTitle() + "</font></b>");

        BaseMaterialDialogBuilder.create(fragment.getContext())
                .icon(IconsHelper.getDeleteIcon())
                .title(R.string.delete)
                .content(HtmlUtil.toSpanned(content))
                .negativeText(R.string.no)
                .positiveText(R.string.ok)
                .onPositive((dialog, which) -> {
                    // The success toast appears before any file is touched, and the boolean
                    // returned by File.delete is not checked.
                    Toasty.success(fragment.getContext(), R.string.delete_song_success, Toast.LENGTH_LONG).show();

                    String pageTag = fragment.getPageName();
                    // The downloaded-songs page deletes the song's video; the recorded page and
                    // PlayRecordedFragment delete the recording. Any other fragment deletes nothing.
                    if (!TextUtils.isEmpty(pageTag) && pageTag.equals("PAGE_DOWNLOADED_SONG")) {
                        song.deleteVideoFile();
                    } else {
                        if (fragment instanceof PlayRecordedFragment || "PAGE_RECORDED".equals(pageTag)) {
                            new File(song.getUserTagDirectory()).delete();
                        }
                    }

                    // Any fragment other than a ListSongFragment finishes its whole activity.
                    if (!(fragment instanceof ListSongFragment)) {
                        fragment.getActivity().finish();
                    }

                    // The Handler uses the calling thread's looper, and the refresh event goes out
                    // 300 ms after the tap, after finish() has been requested.
                    new Handler().postDelayed(() -> {
                        EventBus.getDefault().post(new RefreshListSongEventBus());
                    }, 300);
                })
                .build()
                .show();
    }
}
