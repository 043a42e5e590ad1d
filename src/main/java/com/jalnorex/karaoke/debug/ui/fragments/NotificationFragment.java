/*
 * Lists the songs from the last stored push result, along with a header label and a push-link
 * view. setupList creates the SongAdapter inside a RecyclerViewHelper with pull-to-refresh off,
 * shows the progress indicator and calls loadSongs. loadSongs reads the PushResult through
 * PushResultDAO and hands the list to showSongs, which replaces the adapter contents and hides the
 * progress. Each NotificationEventBus event repeats the load and rebuilds the link view.
 */
package com.jalnorex.karaoke.debug.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.base.BaseFragment;
import com.jalnorex.karaoke.debug.dao.PushResultDAO;
import com.jalnorex.karaoke.debug.dao.model.PushResult;
import com.jalnorex.karaoke.debug.databinding.FragmentNotificationBinding;
import com.jalnorex.karaoke.debug.eventbus.NotificationEventBus;
import com.jalnorex.karaoke.debug.network.model.ListSong;
import com.jalnorex.karaoke.debug.network.model.Song;
import com.jalnorex.karaoke.debug.ui.adapter.SongAdapter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import brameno.library.firebase.FirebaseAnalyticsUtil;
import brameno.library.ui.helper.RecyclerViewHelper;
import brameno.library.utils.Log;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationFragment extends BaseFragment<FragmentNotificationBinding> {

    private SongAdapter songAdapter = null;
    private RecyclerViewHelper recyclerViewHelper = null;
    private ListSong listSong = new ListSong();

    public static NotificationFragment newInstance() {
        NotificationFragment fragment = new NotificationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PAGE_NAME", "PAGE_NOTIFICATION");
        fragment.setArguments(bundle);

        return fragment;
    }

    private List<Song> loadPushSongs() {
        /**
         * Load Push Content
         */
        PushResult pushResult = PushResultDAO.getPushResult(getContext());
        // Returns the stored songs, or a new empty list when there is no push result or its song
        // list is null. The header shows the HTML description only for a non-empty list and is
        // hidden for an empty one; with no result at all, the label's visibility is left
        // unchanged.
        if (pushResult != null && pushResult.getSongs() != null) {
            if (pushResult.getSongs().size() > 0) {
                binding.labelKaraoke.setTextHtml(pushResult.getDescSong());
                binding.labelKaraoke.setVisibility(View.VISIBLE);
            } else {
                binding.labelKaraoke.setVisibility(View.GONE);
            }

            return pushResult.getSongs();
        }

        return new ArrayList<>();
    }

    @SuppressLint("CheckResult")
    private void loadSongs() {
        // loadPushSongs is evaluated right here on the calling thread, before the Single exists,
        // so the DAO read and the label changes run on this thread; the Single only delivers the
        // finished list to showSongs on the main thread.
        Single.just(loadPushSongs())
                .doOnError(e -> Log.info(e.toString()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::showSongs);
    }

    @Override
    public void trackScreen() {
        FirebaseAnalyticsUtil.logScreenView(getActivity(), "Notification screen");
    }

    @Override
    public void setupList() {
        // The adapter starts from a copy of the fresh ListSong's songs; the real list arrives
        // later through showSongs.
        songAdapter = new SongAdapter(this, getPageName(), new ArrayList<>(listSong.getSongs()), true);
        recyclerViewHelper = new RecyclerViewHelper(getContext(), binding.recyclerViewBinding, false, null);
        recyclerViewHelper.setAdapter(songAdapter);
        recyclerViewHelper.setRefreshEnabled(false);
        loadSongs();
        // observeOn posts the delivery to the main thread's queue, so the progress shown here is
        // hidden again when showSongs runs afterwards.
        recyclerViewHelper.showProgress();
        // The label under the link view follows the view's open state: visible when open, gone
        // when closed.
        binding.notificationLinkView.setupUI(isOpen -> binding.labelLink.setVisibility(isOpen ? View.VISIBLE : View.GONE));
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notification;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationEventBus(NotificationEventBus event) {
        Log.info("LOG >> " + event);
        // Re-reads the push result and rebuilds the link view, so both reflect the new
        // notification.
        loadSongs();
        binding.notificationLinkView.setupUI(isOpen -> binding.labelLink.setVisibility(isOpen ? View.VISIBLE : View.GONE));
    }

    /**
     * Clears the adapter, refills it with a copy of the list and redraws everything. It then
     * updates the empty view, so an empty result shows it, and stops both the progress and refresh
     * indicators.
     */
    private void showSongs(List<Song> songs) {
        songAdapter.clearSongs();
        songAdapter.addSongs(new ArrayList<>(songs));
        songAdapter.notifyDataSetChanged();
        recyclerViewHelper.updateEmptyView();
        recyclerViewHelper.hideProgress();
        recyclerViewHelper.setRefreshing(false);
    }
}
