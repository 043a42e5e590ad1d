/*
 * Dialog fragment base that tints the dialog window's status bar with the app's dark primary
 * colour once its view exists.
 */
package com.jalnorex.karaoke.debug.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.jalnorex.karaoke.debug.R;

public abstract class BaseDialogFragment<T extends ViewDataBinding> extends brameno.library.base.BaseDialogFragment<T> {

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // setStatusBarColor exists only from Lollipop on. The null checks skip the tint when the
    // fragment has no context or the dialog has no window.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      if (getContext() != null && getDialog().getWindow() != null) {
        getDialog().getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
      }
    }
  }

}
