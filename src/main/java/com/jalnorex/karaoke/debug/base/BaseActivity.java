/*
 * Shared base for data-bound activities. It turns volume-key releases into a VolumeEventBus post,
 * opens the share dialog when a SharingEventBus event is delivered, and gives every activity it
 * starts a quick fade transition. The subscriber method runs on the main thread whenever the bus
 * delivers to this activity.
 */
package com.jalnorex.karaoke.debug.base;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.databinding.ViewDataBinding;

import com.facebook.share.widget.ShareDialog;
import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.eventbus.VolumeEventBus;

import brameno.library.base.BaseFragmentActivity;
import brameno.library.eventbus.SharingEventBus;
import brameno.library.utils.Log;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<T extends ViewDataBinding> extends BaseFragmentActivity {

  /**
   * Stays null until a subclass assigns the inflated binding.
   */
  protected T binding = null;

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    // Volume key releases are posted only while resumed, and are always passed on to the default
    // handling afterwards.
    if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ||
        keyCode == KeyEvent.KEYCODE_VOLUME_UP ||
        keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
      if (resumed) {
        EventBus.getDefault().post(new VolumeEventBus());
      }
    }
    return super.onKeyUp(keyCode, event);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSharingEventBus(SharingEventBus event) {
    Log.info("LOG >> EvenBus : " + event);
    // Share types other than Photo, Video and Link fall through and nothing is shown.
    switch (event.getShare()) {
      case Photo:
        ShareDialog.show(this, event.getPhotoContent());
        break;
      case Video:
        ShareDialog.show(this, event.getVideoContent());
        break;
      case Link:
        ShareDialog.show(this, event.getLinkContent());
        break;
    }
  }

  @Override
  public void startActivity(Intent intent) {
    super.startActivity(intent);
    // Called right after the start, so the new activity fades in and this one fades out in place
    // of the default transition.
    overridePendingTransition(R.anim.fade_in_quick, R.anim.fade_out_quick);
  }
}
