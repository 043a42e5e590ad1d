/*
 * Base dialog fragment that inflates a data-binding layout. It can size its window to full width
 * or to fractions of the screen, and it wires an optional title, subtitle and close button. The
 * lifecycle runs in this order: onCreate picks the dialog style from fullWidth, onCreateView
 * inflates, onViewCreated tints the status bar and binds the toolbar, onActivityCreated calls
 * initViews, and every onResume reapplies the window size. The active flag, cleared in onDestroy,
 * stops setTitle from writing into a destroyed dialog.
 */
package brameno.library.base;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import brameno.library.R;
import brameno.library.helper.IconsHelper;
import brameno.library.utils.Log;

/**
 * BaseDialogFragment
 *
 * @param <T> ViewDataBinding
 */
public abstract class BaseDialogFragment<T extends ViewDataBinding>
    extends AppCompatDialogFragment {
  public boolean active = true;
  /**
   * Must be set before onCreate to change the dialog theme. onResume reads it again for the window
   * width.
   */
  private boolean fullWidth = false;

  /**
   * Fractions of the screen size. Only values strictly between 0 and 1 take effect, so the default
   * of -1 leaves that dimension alone.
   */
  private float widthRatio = -1;
  private float heightRatio = -1;
  protected AppCompatImageView closeButton = null;
  public TextView titleView = null;
  public TextView subtitleView = null;
  public T binding = null;

  /**
   * get layout id.
   *
   * @return int
   */
  protected abstract int getLayoutId();

  /**
   * Init views
   */
  public abstract void initViews();

  /**
   * Shows the title and subtitle only when they have text
   */
  private void updateTextVisibility() {
    if (titleView != null) {
      if (!TextUtils.isEmpty(titleView.getText())) {
        titleView.setVisibility(View.VISIBLE);
      } else {
        titleView.setVisibility(View.GONE);
      }
    }
    if (subtitleView != null) {
      if (!TextUtils.isEmpty(subtitleView.getText())) {
        subtitleView.setVisibility(View.VISIBLE);
      } else {
        subtitleView.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Bind toolbar
   */
  private void bindToolbar() {
    // Title views are looked up only when the layout has a toolbar view. Otherwise they keep their
    // previous values and setTitle changes nothing.
    if (binding != null && binding.getRoot() != null
        && binding.getRoot().findViewById(R.id.toolbar) != null) {
      titleView = binding.getRoot().findViewById(R.id.txtTitle);
      subtitleView = binding.getRoot().findViewById(R.id.txtSubTitle);
    }
    // Called whether or not a toolbar was found, after the title views are resolved.
    setupToolbar();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    initViews();
  }

  abstract protected void setupToolbar();

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    if (fullWidth) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar);
      } else {
        setStyle(
            DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
      }
    } else {
      // Theme 0 keeps the default dialog theme while dropping the title.
      setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }
    super.onCreate(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    if (getLayoutId() == 0) {
      throw new RuntimeException("You need to setup layout ID");
    }
    binding = DataBindingUtil.inflate(inflater, getLayoutId(),
        container, false);
    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    // Cleared first, so later setTitle calls skip setText.
    active = false;
    super.onDestroy();
  }

  @Override
  public void onResume() {
    active = true;
    Window window = getDialog().getWindow();
    // Full width widens the window to match its parent and clears the window background.
    if (fullWidth && window != null) {
      WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
      params.width = WindowManager.LayoutParams.MATCH_PARENT;
      getDialog().getWindow().setAttributes(params);
      getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    // Example: widthRatio 0.8 on a 1080x1920 display gives setLayout(864, WRAP_CONTENT), since a
    // heightRatio of -1 fails the range test. A ratio of exactly 1 is also ignored.
    if ((widthRatio < 1 && widthRatio > 0) || (heightRatio < 1 && heightRatio > 0)) {
      if (window != null) {
        Point point = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(point);
        int screenWidth = WindowManager.LayoutParams.WRAP_CONTENT;
        if (widthRatio < 1 && widthRatio > 0) {
          screenWidth = (int) (point.x * widthRatio);
        }
        int screenHeight = WindowManager.LayoutParams.WRAP_CONTENT;
        if (heightRatio < 1 && heightRatio > 0) {
          screenHeight = (int) (point.y * heightRatio);
        }
        window.setLayout(screenWidth, screenHeight);
        // Applied after the full-width block, so a width ratio overrides the MATCH_PARENT width
        // set above.
        window.setGravity(Gravity.CENTER);
      }
    }

    super.onResume();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getDialog().getWindow()
          .setStatusBarColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
    }
    bindToolbar();
  }

  /**
   * @param title String
   */
  public void setTitle(String title) {
    Log.info("[title]" + title);
    // Visibility is refreshed even when the dialog is inactive or has no title view. This way a
    // subtitle set elsewhere is still shown or hidden to match its text.
    if (active && titleView != null) {
      titleView.setText(title);
    }
    updateTextVisibility();
  }

  /**
   * Set full width
   *
   * @param fullWidth boolean
   */
  public void setFullWidth(boolean fullWidth) {
    this.fullWidth = fullWidth;
  }

  /**
   * Set width ratio
   *
   * @param widthRatio float
   */
  public void setWidthRatio(float widthRatio) {
    this.widthRatio = widthRatio;
  }

  public void setCloseButton(AppCompatImageView closeButton) {
    // Passing null hides and detaches the current button but keeps the field pointing at it.
    if (closeButton == null) {
      if (this.closeButton != null) {
        this.closeButton.setVisibility(View.GONE);
        this.closeButton.setOnClickListener(null);
      }
      return;
    }
    this.closeButton = closeButton;
    this.closeButton.setImageBitmap(
        IconsHelper.getBackIcon().toBitmap());
    this.closeButton.setVisibility(View.VISIBLE);
    this.closeButton.setOnClickListener(view -> dismiss());
  }


}
