/*
 * Downloads one song through RxDownload while showing a dialog that the user cannot dismiss, with
 * progress, a Cancel button and an inserted banner ad. The constructor only builds the dialog and
 * the mission. show subscribes to the mission's status stream, starts the download and displays
 * the dialog. Status updates arrive on the main thread and drive the progress bar. Success or
 * failure posts a DownloadEventBus and dismisses the dialog, which disposes the subscription.
 */
package com.jalnorex.karaoke.debug.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.eventbus.DownloadEventBus;
import com.jalnorex.karaoke.debug.eventbus.EnumEventBus;
import com.jalnorex.karaoke.debug.network.model.Song;
import com.jalnorex.karaoke.debug.ui.helper.IconsHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import brameno.library.ad.controller.BigBannerController;
import brameno.library.ad.model.AdConfigure;
import brameno.library.base.MyApplication;
import brameno.library.base.dialog.BaseMaterialDialogBuilder;
import brameno.library.databinding.LayoutAd300x250Binding;
import brameno.library.utils.Log;

import lombok.Data;

import org.greenrobot.eventbus.EventBus;

import zlc.season.rxdownload3.RxDownload;
import zlc.season.rxdownload3.core.Downloading;
import zlc.season.rxdownload3.core.Failed;
import zlc.season.rxdownload3.core.Mission;
import zlc.season.rxdownload3.core.Normal;
import zlc.season.rxdownload3.core.Status;
import zlc.season.rxdownload3.core.Succeed;
import zlc.season.rxdownload3.core.Suspend;
import zlc.season.rxdownload3.helper.UtilsKt;

@Data
public class DialogDownloading {

    private MaterialDialog dialog;
    private Context context;
    private Song song;
    private Mission mission;
    private Disposable disposable;

    public DialogDownloading(Context context, Song song) {
        this.setContext(context);
        this.setSong(song);
        // autoDismiss(false) stops the button from closing the dialog on its own. Its callback
        // calls dialog.cancel, which fires cancelListener to stop the mission. Android's
        // Dialog.cancel then dismisses the dialog, so dismissListener disposes the subscription.
        MaterialDialog.Builder builder = BaseMaterialDialogBuilder.create(context)
                .icon(IconsHelper.getDownloadIcon())
                .title(R.string.downloading)
                .content(song.getTitle())
                .widgetColorRes(R.color.yellowLight)
                .autoDismiss(false)
                .cancelable(false)
                .positiveText(R.string.cancel)
                .onPositive((dialog, which) -> dialog.cancel())
                .cancelListener(dialog -> cancel())
                .dismissListener(dialog -> dispose());
        // With a known size, the bar starts with that size as its maximum, for example 5,000,000
        // bytes. A size of 0 or less leaves the dialog without a progress bar.
        if (song.getSize() > 0) {
            builder.progress(false, song.getSize());
            builder.progressIndeterminateStyle(true);
        }
        this.setDialog(builder.build());

        this.setMission(song.toDownloadMission());
        try {
            LayoutAd300x250Binding adBinding = LayoutAd300x250Binding.inflate(LayoutInflater.from(context));
            AdConfigure configure = MyApplication.getSettingApp().getAdConfigure();
            new BigBannerController(context, adBinding.adContainer, configure);
            // The ad is added to the content view's grandparent as child index 2. If inflation, ad
            // setup or this view lookup throws, the exception is logged and the dialog works
            // without the ad.
            ViewGroup layoutCustomView = (ViewGroup) this.dialog.getContentView().getParent().getParent();
            layoutCustomView.addView(adBinding.adContainer, 2);
        } catch (Exception e) {
            Log.logException(e);
        }
    }

    /**
     * Subscribing before start means the status changes that start causes reach onStatusChanged.
     * The Disposable is kept for dispose.
     */
    private void subscribe() {
        disposable = RxDownload.INSTANCE
                .create(mission, true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> onStatusChanged(status));
    }

    private void start() {
        RxDownload.INSTANCE.start(mission).subscribe();
    }

    private void cancel() {
        RxDownload.INSTANCE.stop(mission).subscribe();
    }


    /**
     * Called from the dismiss listener, so each dismissal, whether from Cancel, success or
     * failure, ends the status subscription.
     */
    public void dispose() {
        UtilsKt.dispose(disposable);
    }

    public void show() {
        this.subscribe();
        this.start();
        this.dialog.show();
    }

    private void updateProgress(Status status) {
        // Both long values are narrowed to int, which keeps their low 32 bits, so sizes above
        // 2,147,483,647 bytes do not map directly onto the bar.
        this.dialog.setProgress((int) status.getDownloadSize());
        this.dialog.setMaxProgress((int) status.getTotalSize());
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * A Normal status starts the mission again. The error event is posted before the dialog is
     * dismissed, and the success event after.
     */
    private void onStatusChanged(Status status) {
        Log.info("LOG >> status : " + status);
        if (status instanceof Normal) {
            start();
        } else if (status instanceof Suspend || status instanceof Failed) {
            EventBus.getDefault().post(new DownloadEventBus(EnumEventBus.ERROR, this.song));
            this.dialog.dismiss();
        } else if (status instanceof Downloading) {
            updateProgress(status);
        } else if (status instanceof Succeed) {
            this.dialog.dismiss();
            EventBus.getDefault().post(new DownloadEventBus(EnumEventBus.SUCCESS, this.song));
        }
    }
}
