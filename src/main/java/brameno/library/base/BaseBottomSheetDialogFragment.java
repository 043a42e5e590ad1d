/*
 * Base for bottom-sheet dialogs whose content is a data-binding layout named by getLayoutId.
 * onCreateView inflates it into binding. onViewCreated creates a BannerController when the layout
 * has a layoutAd container, and onActivityCreated then calls initViews. The fragment is an
 * EventBus subscriber from onStart to onStop, and pending disposables are also cleared at stop.
 */
package brameno.library.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.reactivex.disposables.CompositeDisposable;

import brameno.library.R;
import brameno.library.ad.controller.BannerController;
import brameno.library.eventbus.FakeEventBus;
import brameno.library.utils.ApplicationUtil;
import brameno.library.utils.Log;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base bottom sheet dialog fragment
 *
 * @param <T> ViewDataBinding
 */
public abstract class BaseBottomSheetDialogFragment<T extends ViewDataBinding>
    extends BottomSheetDialogFragment {
  private boolean eventBusEnabled = true;
  protected BannerController bannerController = null;
  private CompositeDisposable disposables = null;
  protected T binding = null;

  /**
   * getBaseActivity
   *
   * @return BaseFragmentActivity, or null if the context is not one
   */
  public BaseFragmentActivity getBaseActivity() {
    BaseFragmentActivity baseActivity = null;
    // Returns null when the host is any other kind of context, including before attach.
    if (getContext() instanceof BaseFragmentActivity) {
      baseActivity = (BaseFragmentActivity) getContext();
    }
    return baseActivity;
  }

  protected abstract int getLayoutId();

  public abstract void initViews();

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    initViews();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Zero is not a valid resource id, so a subclass that forgets its layout fails here rather
    // than inside inflation.
    if (getLayoutId() == 0) {
      throw new RuntimeException("You need to setup layout ID");
    }
    binding = DataBindingUtil.inflate(inflater, getLayoutId(),
        container, false);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    // Hides the soft keyboard whenever the sheet's view goes away.
    ApplicationUtil.hideKeyboard(getActivity());
    super.onDestroyView();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onFakeEventBus(FakeEventBus eventBus) {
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
    if (disposables != null) {
      // clear disposes the tracked subscriptions but leaves the container reusable for the next
      // start.
      disposables.clear();
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (view.findViewById(R.id.layoutAd) != null) {
      FrameLayout layoutAd = view.findViewById(R.id.layoutAd);
      // When a layoutAd view exists, the host must be a BaseFragmentActivity, because
      // getBaseActivity is dereferenced here without a check.
      bannerController = new BannerController(getContext(), layoutAd,
          getBaseActivity().getAdSetting());
    }
  }


}
