/*
 * Shows a bottom-sheet form for requesting a song by title. The title is checked when its field
 * loses focus and again on submit, and a text watcher is attached as well. A valid request goes
 * out as a prefilled email and through RequestSongIntentService, and then the sheet closes.
 */
package com.jalnorex.karaoke.debug.ui.fragments;

import android.text.Editable;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.base.MyApplication;
import com.jalnorex.karaoke.debug.databinding.FragmentRequestSongBinding;
import com.jalnorex.karaoke.debug.network.model.Home;
import com.jalnorex.karaoke.debug.services.RequestSongIntentService;

import brameno.library.base.BaseBottomSheetDialogFragment;
import brameno.library.utils.Log;
import brameno.library.utils.ShareApp;

import org.rm3l.maoni.common.model.DeviceInfo;

public class RequestSongDialogFragment extends BaseBottomSheetDialogFragment<FragmentRequestSongBinding> {

    /**
     * An IllegalStateException from show is swallowed, so in that case the sheet is simply not
     * shown.
     */
    public static void showDialog(FragmentManager manager) {
        try {
            DialogFragment dialog = new RequestSongDialogFragment();
            dialog.show(manager, dialog.getClass().getSimpleName());
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_request_song;
    }

    @Override
    public void initViews() {
        binding.btnNext.setOnClickListener(v -> submitRequest());
        binding.txtTitle.addTextChangedListener(new RequestSongTitleWatcher(this));
        binding.txtTitle.setOnFocusChangeListener((v, b) -> {
            if (!b) validateTitle(binding.txtTitle.getText());
        });
    }

    public void submitRequest() {
        if (!validateTitle(binding.txtTitle.getText())) {
            return;
        }

        String title = binding.txtTitle.getText().toString().trim();
        Home home = MyApplication.getHome();
        String backEmail;
        // Without loaded home data the request goes to a fixed fallback address; otherwise it goes
        // to the report address from the home data.
        if (home == null) {
            backEmail = "support@mail.example";
        } else {
            backEmail = home.getApp().getEmailReportSong();
        }

        DeviceInfo deviceInfo = new DeviceInfo(getActivity());

        // The body carries the trimmed title, a blank singer line, the hard-coded application id
        // and version, and the device info.
        String subject = "សំណូមពរបទចំរៀង - " + title;
        StringBuilder sb = new StringBuilder();
        sb.append("------ បទចំរៀង ------\n");
        sb.append("- ចំណងជើង  : ").append(title).append("\n");
        sb.append("- អ្នកចំរៀង : ").append("\n");
        sb.append("\n");
        sb.append("------ Application ------\n");
        sb.append("- Application ID : ").append("com.jalnorex.karaoke").append("\n");
        sb.append("- Version Name : ").append("2.0.5").append("\n");
        sb.append("- Version Code : ").append(205).append("\n");
        sb.append("\n");
        sb.append("------ Device information ------\n");
        sb.append(deviceInfo.toString());

        Log.info("subject : " + subject);
        Log.info("content : " + sb);

        // The request is sent twice over: once as this email and once through
        // RequestSongIntentService.
        ShareApp.sendEmailToAddress(getContext(), backEmail, subject, sb.toString());

        RequestSongIntentService.requestSong(getContext(), title);
        dismiss();
    }

    boolean validateTitle(Editable text) {
        // Only a non-blank title passes: "   " has trimmed length 0 and sets the error, while any
        // passing title clears an earlier error.
        if (TextUtils.getTrimmedLength(text) > 0) {
            binding.layoutTitle.setError(null);
            return true;
        }
        binding.layoutTitle.setError(getString(R.string.msgNeedSongTitle));
        return false;
    }
}
