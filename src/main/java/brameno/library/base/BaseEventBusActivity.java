/*
 * Base activity that subscribes to EventBus from onStart to onStop and tracks whether it is
 * resumed. It forwards activity results to a Facebook CallbackManager and fills and saves
 * ActivityStarter state. In onCreate, initViews runs before ActivityStarter.fill and before the
 * CallbackManager exists, so overrides must not rely on either.
 */
package brameno.library.base;

import activitystarter.ActivityStarter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.CallbackManager;

import brameno.library.eventbus.FakeEventBus;
import brameno.library.utils.ApplicationUtil;
import brameno.library.utils.Log;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base event bus Activity
 */
public abstract class BaseEventBusActivity extends AppCompatActivity {
  /**
   * Refers to the activity itself and is set when the instance is built.
   */
  protected Context context = this;
  protected CallbackManager callbackManager;
  /**
   * True only between onResume and onPause; onDestroy clears it as well.
   */
  public boolean resumed = false;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // callbackManager is created in onCreate, which precedes any result delivery.
    callbackManager.onActivityResult(requestCode, resultCode, data);
  }

  public void initViews() {
  }

  /**
   * Called on every resume to log the screen that is shown.
   */
  public void trackScreen() {
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViews();
    ActivityStarter.fill(this, savedInstanceState);
    callbackManager = CallbackManager.Factory.create();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    resumed = false;
  }

  /**
   * onFakeEventBus
   * @param eventBus FakeEventBus
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onFakeEventBus(FakeEventBus eventBus) {
    // Gives the class a @Subscribe method, which EventBus.register in onStart requires.
    Log.info("LOG >> EvenBus : " + eventBus);
  }

  @Override
  protected void onPause() {
    super.onPause();
    resumed = false;
  }

  @Override
  protected void onResume() {
    super.onResume();
    resumed = true;
    ApplicationUtil.hideKeyboard(this);
    // Screen tracking runs on every resume, after the keyboard is hidden.
    trackScreen();
  }

  @Override
  protected void onSaveInstanceState(Bundle savedInstanceState) {
    super.onSaveInstanceState(savedInstanceState);
    ActivityStarter.save(this, savedInstanceState);
  }

  @Override
  public void onStart() {
    super.onStart();
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

}
