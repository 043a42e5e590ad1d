/*
 * Base fragment that subscribes to EventBus from onStart to onStop unless disabled. In onCreate it
 * calls initViews before FragmentArgs.inject runs.
 */
package brameno.library.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.hannesdorfmann.fragmentargs.FragmentArgs;

import brameno.library.eventbus.FakeEventBus;
import brameno.library.utils.Log;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base event bus fragment
 */
public abstract class BaseEventBusFragment extends Fragment {
  /**
   * Change this only while stopped. onStart and onStop each read the current value, so flipping it
   * in between leaves register and unregister unpaired.
   */
  private boolean eventBusEnabled = true;

  public abstract void initViews();

  /**
   * @param eventBusEnabled boolean
   */
  public void setEventBusEnabled(boolean eventBusEnabled) {
    this.eventBusEnabled = eventBusEnabled;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViews();
    FragmentArgs.inject(this);
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onFakeEventBus(FakeEventBus eventBus) {
    // Keeps at least one @Subscribe method in every subclass, as EventBus.register requires.
    Log.info("LOG >> EvenBus : " + eventBus);
  }

  @Override
  public void onStart() {
    super.onStart();
    if (eventBusEnabled) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (eventBusEnabled) {
      EventBus.getDefault().unregister(this);
    }
  }


}
