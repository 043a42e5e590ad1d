/*
 * Permission flow for BaseFragment. Each request method first checks whether the permissions are
 * already held and then calls straight back into the fragment. Otherwise it shows the fragment's
 * rationale dialog or asks the system. The system's answer returns through
 * BaseFragment.onRequestPermissionsResult into onPermissionResult, which matches it by request
 * code. Only the storage flow keeps state: the song to play waits in pendingRequest until a
 * storage result arrives.
 */
package com.jalnorex.karaoke.debug.base;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalnorex.karaoke.debug.network.model.Song;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

// Pending requests hold the fragment weakly to avoid leaking it
final class FragmentPermissions {
  /**
   * Request codes that tell the two flows apart in onPermissionResult, so they must stay distinct.
   */
  private static final int REQUEST_STORAGE = 0;
  private static final int REQUEST_RECORD_AUDIO = 1;

  /**
   * One static slot for the whole process. A second play before the result replaces the first, so
   * only the latest song plays.
   */
  private static GrantableRequest pendingRequest;

  /**
   * Both storage permissions must be held before a song plays.
   */
  private static final String[] STORAGE_PERMISSIONS = {
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE
  };
  private static final String[] RECORD_AUDIO_PERMISSIONS = {
      Manifest.permission.RECORD_AUDIO
  };

  static <T extends ViewDataBinding> void requestStoragePermission(@NonNull final BaseFragment<T> target,
                                                                   BaseFragment fragment,
                                                                   Song song) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), STORAGE_PERMISSIONS)) {
      target.playSong(fragment, song);
      return;
    }
    // Stored before any dialog so that grant() can play the song once the system answers. The
    // rationale path also hands this object to the dialog.
    pendingRequest = new StoragePermissionRequest<>(target, fragment, song);
    // should we show rationale?
    if (PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
      target.showStorageRationale(pendingRequest);
    } else {
      // The answer arrives in onPermissionResult with REQUEST_STORAGE.
      target.requestPermissions(STORAGE_PERMISSIONS, REQUEST_STORAGE);
    }
  }

  /**
   * Keeps no pending state, because the next step is always the headset dialog.
   */
  static <T extends ViewDataBinding> void requestRecordAudioPermission(@NonNull final BaseFragment<T> target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), RECORD_AUDIO_PERMISSIONS)) {
      target.showHeadsetDialog();
      return;
    }
    // should we show rationale?
    if (PermissionUtils.shouldShowRequestPermissionRationale(target, RECORD_AUDIO_PERMISSIONS)) {
      target.showRecordAudioRationale(new RecordAudioPermissionRequest(target));
    } else {
      target.requestPermissions(RECORD_AUDIO_PERMISSIONS, REQUEST_RECORD_AUDIO);
    }
  }

  static <T extends ViewDataBinding> void onPermissionResult(@NonNull final BaseFragment<T> target,
                                                             final int requestCode, final int[] grantResults) {
    if (requestCode == REQUEST_STORAGE) {
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (pendingRequest != null) {
          pendingRequest.grant();
        }
      } else {
        // When the system will no longer show a rationale, the user gets the dialog asking for
        // storage. Otherwise the denial is only noted.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
          target.showStorageDialog();
        } else {
          target.onStorageDenied();
        }
      }
      // Cleared on every storage result, granted or not, so an old song never plays on a later
      // grant.
      pendingRequest = null;
    } else if (requestCode == REQUEST_RECORD_AUDIO) {
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showHeadsetDialog();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, RECORD_AUDIO_PERMISSIONS)) {
          target.showRecordAudioDialog();
        } else {
          target.onRecordAudioDenied();
        }
      }
    }
  }

  private static final class StoragePermissionRequest<T extends ViewDataBinding> implements GrantableRequest {
    private final WeakReference<BaseFragment<T>> weakTarget;
    private final WeakReference<BaseFragment> targetFragment;
    private final Song song;

    private StoragePermissionRequest(@NonNull final BaseFragment<T> target,
                                     BaseFragment fragment, Song song) {
      weakTarget = new WeakReference<>(target);
      targetFragment = new WeakReference<>(fragment);
      this.song = song;
    }

    @Override
    public void proceed() {
      final BaseFragment<T> target = weakTarget.get();
      if (target == null) return;
      // Asks again; the result still finds this object in pendingRequest.
      target.requestPermissions(STORAGE_PERMISSIONS, REQUEST_STORAGE);
    }

    @Override
    public void grant() {
      final BaseFragment<T> target = weakTarget.get();
      if (target == null) return;
      // If the page fragment has been collected, playSong gets null and stops after its log.
      target.playSong(targetFragment.get(), song);
    }

    @Override
    public void cancel() {
      final BaseFragment<T> target = weakTarget.get();
      if (target == null) return;
      target.onStorageDenied();
    }
  }

  /**
   * Has no grant step, because a granted result goes straight to the headset dialog.
   */
  private static final class RecordAudioPermissionRequest<T extends ViewDataBinding> implements PermissionRequest {
    private final WeakReference<BaseFragment<T>> weakTarget;

    private RecordAudioPermissionRequest(@NonNull final BaseFragment<T> target) {
      weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      final BaseFragment<T> target = weakTarget.get();
      if (target == null) return;
      // Asks again; a grant then reaches onPermissionResult and the headset dialog.
      target.requestPermissions(RECORD_AUDIO_PERMISSIONS, REQUEST_RECORD_AUDIO);
    }

    @Override
    public void cancel() {
      final BaseFragment<T> target = weakTarget.get();
      if (target == null) return;
      target.onRecordAudioDenied();
    }
  }
}
