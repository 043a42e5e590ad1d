/*
 * Builds the song list for one page, chosen by page name: notification songs, downloaded videos,
 * the user's recordings, or 500 random mix or old songs. reloadSongs runs loadSongs on an io
 * thread, and loadSongs fills the shared songList field. updateSongs then runs on the main thread:
 * it copies the result into the adapter and stops the progress and refresh indicators. setupList
 * must run before any reload finishes, because updateSongs uses the adapter and helper that
 * setupList creates. The refresh event and the file-date event reload the list, while a finished
 * download only redraws the rows.
 */
package com.jalnorex.karaoke.debug.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.base.BaseFragment;
import com.jalnorex.karaoke.debug.dao.HomeDAO;
import com.jalnorex.karaoke.debug.dao.PushResultDAO;
import com.jalnorex.karaoke.debug.dao.realm.SongSearchRealm;
import com.jalnorex.karaoke.debug.databinding.FragmentListSongBinding;
import com.jalnorex.karaoke.debug.eventbus.DownloadEventBus;
import com.jalnorex.karaoke.debug.eventbus.RefreshListSongEventBus;
import com.jalnorex.karaoke.debug.eventbus.UpdateFileLastModifiedDateEventBus;
import com.jalnorex.karaoke.debug.network.model.ListSong;
import com.jalnorex.karaoke.debug.network.model.Song;
import com.jalnorex.karaoke.debug.ui.adapter.SongAdapter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import brameno.library.firebase.FirebaseAnalyticsUtil;
import brameno.library.realm.RealmDAO;
import brameno.library.ui.helper.RecyclerViewHelper;
import brameno.library.utils.Log;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ListSongFragment extends BaseFragment<FragmentListSongBinding> {
	/**
	 * Given a copy of the songs in setupList; after that, only updateSongs replaces its contents.
	 */
	private SongAdapter songAdapter = null;
	/**
	 * Handles progress, the empty view and pull-to-refresh for the list; updateSongs resets all
	 * three.
	 */
	private RecyclerViewHelper recyclerViewHelper = null;
	/**
	 * The result holder that loadSongs writes into. A page that skips clearing it, for example
	 * because its folder cannot be listed, keeps whatever songs the previous load left.
	 */
	private ListSong songList = new ListSong();

	public static ListSongFragment newInstance(@NonNull String pageName) {
		ListSongFragment fragment = new ListSongFragment();
		Bundle args = new Bundle();
		args.putString("PAGE_NAME", pageName);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Runs on the io thread. It changes nothing unless HomeDAO.loadHome returns non-null, and then
	 * rebuilds songList from the source that matches the page. It returns the holder's live list,
	 * which updateSongs copies.
	 */
	private List<Song> loadSongs() {
		if (HomeDAO.loadHome(getContext()) != null) {
			switch (getPageName()) {
				case "PAGE_NOTIFICATION":
					songList.setSongs(PushResultDAO.getPushResult(getContext()).getSongs());
					break;
				case "PAGE_DOWNLOADED_SONG":
					File downloadDir = new File(Song.appVideoDirectory);
					if (downloadDir.listFiles() != null) {
						File[] downloadedFiles = downloadDir.listFiles();
						// Sorts newest first, because f2 is compared to f1. For example, files
						// modified at 100 and 200 end up in the order 200, 100.
						Arrays.sort(downloadedFiles, (f1, f2) -> Long.valueOf(f2.lastModified()).compareTo(f1.lastModified()));
						// The list is cleared only once the folder can be listed, so an unreadable
						// or missing folder keeps the old list.
						songList.getSongs().clear();

						RealmDAO<SongSearchRealm> realmDAO = new RealmDAO<>(SongSearchRealm.class);
						for (File file : downloadedFiles) {
							String fileName = file.getName();
							// Only regular files whose names contain ".mp4" are used, matched on
							// "url" with ".mp4" removed. For example, "abc.mp4" looks up "abc".
							// Files with no matching record are skipped.
							if (file.isFile() && fileName.contains(".mp4")) {
								SongSearchRealm songRealm = realmDAO.findFirstByStringField("url", fileName.replace(".mp4", ""));
								if (songRealm != null) {
									songList.addSongs(songRealm.getSong());
								}
							}
						}
						// Closed after the loop, because every lookup above uses this DAO.
						realmDAO.close();
					}
					break;
				case "PAGE_RECORDED":
					File recordedDir = new File(Song.userVideoDirectory);
					// An existing but empty folder clears the list.
					if (recordedDir.listFiles() != null) {
						songList.getSongs().clear();

						File[] recordedFiles = recordedDir.listFiles();
						Arrays.sort(recordedFiles, (f1, f2) -> Long.valueOf(f2.lastModified()).compareTo(f1.lastModified()));

						RealmDAO<SongSearchRealm> realmDAO = new RealmDAO<>(SongSearchRealm.class);
						for (File file : recordedFiles) {
							if (file.isFile()) {
								String fileName = file.getName();
								// The part before the first "~" is the song url. For example,
								// "abc~2.mp4" looks up "abc", and a name with no "~" is used
								// whole.
								String[] parts = fileName.split("~");

								try {
									// The exception is swallowed so one unreadable file does not
									// stop the rest of the folder from loading.
									SongSearchRealm songRealm = realmDAO.findFirstByStringField("url", parts[0]);
									if (songRealm != null) {
										Song song = songRealm.getSong();
										// The full file name is kept on the song, so two
										// recordings of the same song stay separate entries.
										song.setTag(fileName);
										songList.addSongs(song);
									}
								} catch (Exception ignored) {
								}
							}
						}
						realmDAO.close();
					}
					break;
				case "PAGE_MIX_SONG":
					songList.getSongs().clear();
					// Each reload replaces the list with a new random set of 500 songs.
					songList.setSongs(SongSearchRealm.getRandomMixSong(500));
					break;
				case "PAGE_OLD_SONG":
					songList.getSongs().clear();
					songList.setSongs(SongSearchRealm.getRandomOldSong(500));
					break;
			}
		}
		return songList.getSongs();
	}

	@Override
	public void trackScreen() { }

	@SuppressLint("CheckResult")
	final void reloadSongs() { Single.fromCallable(() -> loadSongs()).doOnError(throwable -> {Log.info(throwable.toString());}).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(songList -> updateSongs(songList)); }

	@Override
	protected void setupViews() {
		// init view
		setupTopBar();
		// The notification page and any page not named here hide the second toolbar button; the
		// downloaded and recorded pages keep it.
		switch (getPageName()) {
			case "PAGE_NOTIFICATION":
				setTitle(R.string.music);
				binding.toolbarBinding.btn2.setVisibility(View.GONE);
				break;
			case "PAGE_DOWNLOADED_SONG":
				setTitle(R.string.downloaded);
				break;
			case "PAGE_RECORDED":
				setTitle(R.string.recorded);
				break;
			default:
				binding.toolbarBinding.btn2.setVisibility(View.GONE);
				break;
		}
	}

	@Override
	public void setupList() {
		// init adapter
		int spanCount = 1;
		switch (getPageName()) {
			case "PAGE_DOWNLOADED_SONG":
				FirebaseAnalyticsUtil.logScreenView(getActivity(), "Downloaded screen");
				break;
			case "PAGE_RECORDED":
				FirebaseAnalyticsUtil.logScreenView(getActivity(), "Recorded screen");
				spanCount = 2;
				break;
		}

		// Given a copy, so later changes that loadSongs makes to songList on the io thread do not
		// reach the adapter until updateSongs runs.
		songAdapter = new SongAdapter(this, getPageName(), new ArrayList<>(songList.getSongs()));
		recyclerViewHelper = new RecyclerViewHelper(getContext(), binding.recyclerViewBinding, spanCount, new SongListCallback(this));
		recyclerViewHelper.setAdapter(songAdapter);
		recyclerViewHelper.setRefreshEnabled(true);

		//// load songs
		reloadSongs();
		// Shown after the load starts; updateSongs hides it when the result arrives.
		recyclerViewHelper.showProgress();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onDownloadEventBus(DownloadEventBus event) {
		// Only a successful download counts; it redraws rows without reloading, and other event
		// types are ignored.
		switch (event.getType()) {
			case SUCCESS:
				if (songAdapter != null) {
					songAdapter.notifyDataSetChanged();
				}
				break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRefreshListSongEventBus(RefreshListSongEventBus event) { reloadSongs(); }

	@Override
	public void onResume() {
		super.onResume();
		// Only the downloaded and recorded pages mark themselves as the current fragment on each
		// resume.
		switch (getPageName()) {
			case "PAGE_DOWNLOADED_SONG":
			case "PAGE_RECORDED":
				setCurrentFragment(this);
				break;
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// The adapter exists only after setupList, so an early start skips the redraw.
		if (songAdapter != null) {
			songAdapter.notifyDataSetChanged();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUpdateFileLastModifiedDateEventBus(UpdateFileLastModifiedDateEventBus event) { reloadSongs(); }

	/**
	 * Runs on the main thread: it replaces the adapter's contents with a copy of the result, then
	 * refreshes the empty view and clears both the progress bar and the pull-to-refresh spinner.
	 */
	private void updateSongs(List<Song> songList) {
		songAdapter.clearSongs();
		songAdapter.addSongs(new ArrayList<>(songList));
		songAdapter.notifyDataSetChanged();
		recyclerViewHelper.updateEmptyView();
		recyclerViewHelper.hideProgress();
		recyclerViewHelper.setRefreshing(false);
	}

	@Override
	protected int getLayoutId() { return R.layout.fragment_list_song; }

}
