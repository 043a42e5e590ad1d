/*
 * Shared base for the app's fragments. play() starts a song behind a storage-permission check, and
 * checkRecordAudioPermission() reaches the headset dialog behind a record-audio check. Both hand
 * off to FragmentPermissions, which calls back into this class's package-private playSong,
 * rationale, dialog and denial methods. playSong routes by the page name of the fragment it is
 * given and logs one analytics event per known page. setupTopBar wires the common top-bar buttons.
 * onRequestPermissionsResult must keep forwarding to FragmentPermissions, or a pending storage
 * play and the headset step never happen.
 */
package com.jalnorex.karaoke.debug.base;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.analytics.Label;
import com.jalnorex.karaoke.debug.network.model.Song;
import com.jalnorex.karaoke.debug.ui.activities.MainActivity;
import com.jalnorex.karaoke.debug.ui.activities.PlayRecordedActivity;
import com.jalnorex.karaoke.debug.ui.dialog.DialogAskProvideRecordAudio;
import com.jalnorex.karaoke.debug.ui.dialog.DialogAskProvideStorage;
import com.jalnorex.karaoke.debug.ui.dialog.DialogRequiredHeadset;
import com.jalnorex.karaoke.debug.ui.fragments.RecordingFragment;
import com.jalnorex.karaoke.debug.ui.fragments.SearchFragment;
import com.jalnorex.karaoke.debug.ui.fragments.SettingFragment;
import com.jalnorex.karaoke.debug.ui.helper.IconsHelper;

import brameno.library.base.dialog.BaseMaterialDialogBuilder;
import brameno.library.firebase.FirebaseAnalyticsUtil;
import brameno.library.utils.Log;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public abstract class BaseFragment<T extends ViewDataBinding> extends brameno.library.base.BaseFragment<T> {

  /**
   * FragmentPermissions calls this once storage access is held. A null fragment or an empty page
   * name ends after the log. For any non-empty name the song is dereferenced below, even for an
   * unknown page, so song must then be non-null.
   */
  void playSong(BaseFragment fragment, Song song) {
    String fragmentTag = fragment == null ? null : fragment.getPageName();
    Log.info("LOG >> play >> pageName : " + fragmentTag);
    if (!TextUtils.isEmpty(fragmentTag)) {
      switch (fragmentTag) {
        case "PAGE_NEW_KARAOKE":
        case "PAGE_MIX_SONG":
        case "PAGE_MOST_SING":
        case "PAGE_OLD_SONG":
        case "PAGE_SINGER":
        case "PAGE_DOWNLOADED_SONG":
        case "PAGE_SEARCH_SONG":
        case "PAGE_NOTIFICATION":
          // Downloading goes through the hosting MainActivity. Under any other host the list pages
          // start nothing, yet the analytics event below is still logged.
          if (getContext() instanceof MainActivity) {
            ((MainActivity) getContext()).downloadSong(song);
          }
          break;
        case "PAGE_RECORDED":
          // Recorded songs open PlayRecordedActivity instead of downloading, and only when the
          // host is MainActivity.
          if (getContext() instanceof MainActivity) {
            PlayRecordedActivity.start(getBaseActivity(), song, MainActivity.class);
          }
          break;
      }
      String songName = song.getTitle();
      String songId = String.valueOf(song.getId());
      // This switch only picks the analytics action. For example, PAGE_SEARCH_SONG with title
      // "Hello" and id 42 logs category Song, action Select - Search, and label Select on song
      // '[Hello] - [42]'.
      switch (fragmentTag) {
        case "PAGE_NEW_KARAOKE":
          FirebaseAnalyticsUtil.logEvent("Song", "Select - New Karaoke", Label.songSelectLabel(songName, songId));
          break;
        case "PAGE_MIX_SONG":
          FirebaseAnalyticsUtil.logEvent("Song", "Select - Mix Song", Label.songSelectLabel(songName, songId));
          break;
        case "PAGE_OLD_SONG":
          FirebaseAnalyticsUtil.logEvent("Song", "Select - Old Song", Label.songSelectLabel(songName, songId));
          break;
        case "PAGE_MOST_SING":
          FirebaseAnalyticsUtil.logEvent("Song", "Select - Most Sing", Label.songSelectLabel(songName, songId));
          break;
        case "PAGE_SINGER":
          FirebaseAnalyticsUtil.logEvent("Song", "Select - Song by Singer", Label.songSelectLabel(songName, songId));
          break;
        case "PAGE_DOWNLOADED_SONG":
          FirebaseAnalyticsUtil.logEvent("Song", "Select - Downloaded", Label.songSelectLabel(songName, songId));
          break;
        case "PAGE_SEARCH_SONG":
          FirebaseAnalyticsUtil.logEvent("Song", "Select - Search", Label.songSelectLabel(songName, songId));
          break;
        case "PAGE_RECORDED":
          FirebaseAnalyticsUtil.logEvent("Song", "Select - Recorded", Label.songSelectLabel(songName, songId));
          break;
        case "PAGE_NOTIFICATION":
          FirebaseAnalyticsUtil.logEvent("Song", "Select - Notification", Label.songSelectLabel(songName, songId));
          break;
      }
    }
  }

  /**
   * The fragment argument is the one whose page name decides routing in playSong. This fragment
   * receives the permission callbacks.
   */
  public void play(BaseFragment fragment, Song song) {
    Log.info("LOG >> play");
    FragmentPermissions.requestStoragePermission(this, fragment, song);
  }

  public void checkRecordAudioPermission() {
    // Ends in showHeadsetDialog, either at once or after the user grants record-audio access.
    FragmentPermissions.requestRecordAudioPermission(this);
  }

  @Override
  public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions,
                                         @NonNull final int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Runs after super, so FragmentPermissions can finish a pending storage play or the headset
    // step.
    FragmentPermissions.onPermissionResult(this, requestCode, grantResults);
  }

  public BaseActivity getBaseActivity() {
    // A non-BaseActivity host throws ClassCastException. A detached fragment yields null, and
    // callers such as startActivity then fail.
    return (BaseActivity) getContext();
  }

  /**
   * Requires binding to be inflated from a layout that holds btnMenu, btnBack and btn0 to btn3.
   * Any missing id makes findViewById return null and the chained call throw.
   */
  protected void setupTopBar() {
    setupMenuButton((AppCompatImageView) binding.getRoot().findViewById(R.id.btnMenu));
    setupBackButton((AppCompatImageView) binding.getRoot().findViewById(R.id.btnBack));
    ((ImageView) binding.getRoot().findViewById(R.id.btn0)).setImageBitmap(IconsHelper.getSearchIcon().toBitmap());
    ((ImageView) binding.getRoot().findViewById(R.id.btn1)).setImageBitmap(IconsHelper.getShareIcon().toBitmap());
    ((ImageView) binding.getRoot().findViewById(R.id.btn2)).setImageBitmap(IconsHelper.getSettingsIcon().toBitmap());
    ((ImageView) binding.getRoot().findViewById(R.id.btn3)).setImageBitmap(IconsHelper.getMenuIcon().toBitmap());
    // Hiding here, after setupBackButton, fixes the final visibility of the back button whatever
    // that helper set.
    binding.getRoot().findViewById(R.id.btnBack).setVisibility(View.GONE);
    binding.getRoot().findViewById(R.id.btn0).setVisibility(View.VISIBLE);
    binding.getRoot().findViewById(R.id.btn1).setVisibility(View.VISIBLE);
    binding.getRoot().findViewById(R.id.btn2).setVisibility(View.VISIBLE);
    binding.getRoot().findViewById(R.id.btn3).setVisibility(View.VISIBLE);
    binding.getRoot().findViewById(R.id.btn0).setOnClickListener(view -> {
      // Opens search under PAGE_SEARCH_SONG, the same page name playSong routes and logs on.
      showFragment(SearchFragment.newPageFragment("PAGE_SEARCH_SONG"), "PAGE_SEARCH_SONG", false, true);
      FirebaseAnalyticsUtil.logEvent("Home screen", "Click", "Click on top bar 'Search'");
    });
    binding.getRoot().findViewById(R.id.btn1).setOnClickListener(view -> {
      FirebaseAnalyticsUtil.logEvent("Home screen", "Click", "Click on top bar 'Share'");
      // On the recording screen, the song being recorded is shared when there is one. Otherwise
      // sharing falls back to the Home data, which MyApplication loads lazily.
      if (this instanceof RecordingFragment) {
        Song selectedSong = ((RecordingFragment) this).song;
        if (selectedSong != null) {
          selectedSong.shareViaShareable(getContext());
          return;
        }
      }
      MyApplication.getHome().shareSocial(getContext());
    });
    binding.getRoot().findViewById(R.id.btn2).setOnClickListener(view -> {
      // Only a MainActivity host has its bottom navigation touched before Settings opens.
      if (getActivity() instanceof MainActivity) {
        ((MainActivity) getActivity()).getBottomNavigation().selectTab(-1, false);
      }
      showFragment(SettingFragment.newInstance(), "SETTING", true, true);
      FirebaseAnalyticsUtil.logEvent("Home screen", "Click", "Click on top bar 'Setting'");
    });
    binding.getRoot().findViewById(R.id.btn3).setOnClickListener(view -> {
      // With no drawer, the click neither opens anything nor logs an event.
      if (getBaseActivity().getDrawer() != null) {
        getBaseActivity().getDrawer().openDrawer();
        FirebaseAnalyticsUtil.logEvent("Home screen", "Click", "Click on top bar 'Drawable right'");
      }
    });
  }

  void showStorageRationale(PermissionRequest request) {
    Log.info("LOG >> onShowRationaleStorage >> " + request);
    // Allow calls request.proceed, which asks the system again. Deny calls request.cancel, which
    // for storage ends in onStorageDenied.
    BaseMaterialDialogBuilder.create(getContext())
        .iconRes(R.mipmap.ic_launcher_round)
        .title(R.string.required_permission)
        .content(R.string.storage_permission_desc)
        .positiveText(R.string.allow)
        .negativeText(R.string.deny)
        .onPositive((dialog, which) -> request.proceed())
        .onNegative((dialog, which) -> request.cancel())
        .show();
  }

  void showRecordAudioRationale(PermissionRequest request) {
    Log.info("LOG >> onShowRationaleStorage >> " + request);
    // Allow calls request.proceed, which asks the system again. Deny calls request.cancel, which
    // ends in onRecordAudioDenied.
    BaseMaterialDialogBuilder.create(getContext())
        .iconRes(R.mipmap.ic_launcher_round)
        .title(R.string.required_permission)
        .content(R.string.record_audio_permission_desc)
        .positiveText(R.string.allow)
        .negativeText(R.string.deny)
        .onPositive((dialog, which) -> request.proceed())
        .onNegative((dialog, which) -> request.cancel())
        .show();
  }

  void showStorageDialog() {
    // Shown after a storage refusal when the system will no longer show a rationale.
    DialogAskProvideStorage.show(getContext());
  }

  void showRecordAudioDialog() {
    DialogAskProvideRecordAudio.show(getContext());
  }

  void onStorageDenied() {
    // Reached by Deny in the rationale dialog, or by a refusal while a rationale is still allowed;
    // it only logs.
    Log.info("LOG >> onPermissionDeniedStorage");
  }

  void onRecordAudioDenied() {
    Log.info("LOG >> onPermissionDeniedRecordAudiio");
  }

  void showHeadsetDialog() {
    // Final step of the record-audio flow, reached once the permission is held.
    DialogRequiredHeadset.show(getContext());
  }

  @Override
  public void startActivity(Intent intent) {
    // Routes through the host activity so its override adds the fade transition.
    getBaseActivity().startActivity(intent);
  }
}
