/*
 * Wraps a non-cancelable progress dialog shown while a song renders. The constructor builds it
 * with an indeterminate spinner and a Cancel button that asks the render service to stop that
 * song. Callers then show it with showWithAd, push status text through updateContent and close it
 * with dismiss. Lombok's @Data generates accessors, equality and toString for the three fields.
 */
package com.jalnorex.karaoke.debug.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.base.BaseActivity;
import com.jalnorex.karaoke.debug.network.model.Song;
import com.jalnorex.karaoke.debug.services.RenderService;
import com.jalnorex.karaoke.debug.ui.helper.IconsHelper;

import brameno.library.ad.controller.BigBannerController;
import brameno.library.ad.model.AdConfigure;
import brameno.library.base.MyApplication;
import brameno.library.base.dialog.BaseMaterialDialogBuilder;
import brameno.library.databinding.LayoutAd300x250Binding;
import brameno.library.utils.Log;

import lombok.Data;

@Data
public class DialogMergeKaraoke {
    private MaterialDialog dialog;
    private Context context;
    private Song song;

    public DialogMergeKaraoke(BaseActivity activity, Song song) {
        setContext(activity);
        setSong(song);

        // Auto-dismiss is off, so tapping Cancel only stops the render and the dialog stays up
        // until dismiss is called.
        dialog = BaseMaterialDialogBuilder.create(activity)
                .icon(IconsHelper.getAndroidIcon())
                .title(R.string.rendering)
                .content(R.string.preparing)
                .widgetColorRes(R.color.yellowLight)
                .autoDismiss(false)
                .cancelable(false)
                .negativeText(R.string.cancel)
                .onNegative((dialog, which) -> RenderService.stopRender(activity, song))
                .progress(true, 0)
                .progressIndeterminateStyle(true)
                .build();

    }

    public void showWithAd() {
        // Any failure while setting up the ad is logged and swallowed, so the dialog still shows
        // without the banner; the banner is inserted at child index 2 of the content view's
        // parent, relying on that layout's child order.
        try {
            LayoutAd300x250Binding binding = LayoutAd300x250Binding.inflate(LayoutInflater.from(context));

            AdConfigure adConfigure = MyApplication.getSettingApp().getAdConfigure();
            new BigBannerController(context, binding.adContainer, adConfigure);

            // Hide the default content and put the ad banner in its place
            dialog.getContentView().setVisibility(View.GONE);
            ((ViewGroup) dialog.getContentView().getParent()).addView(binding.adContainer, 2);
        } catch (Exception e) {
            Log.logException(e);
        }

        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void updateContent(String msg, int current, int total) {
        dialog.setContent(msg);
    }
}
