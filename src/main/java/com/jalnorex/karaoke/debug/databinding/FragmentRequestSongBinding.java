/*
 * Base binding for a layout with a next button, an ad FrameLayout, a Material TextInputLayout and
 * a TextInputEditText. Each is a public final field set once by the subclass constructor.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import brameno.library.widget.MyButton;

public abstract class FragmentRequestSongBinding extends ViewDataBinding {
  @NonNull
  public final MyButton btnNext;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final TextInputLayout layoutTitle;

  @NonNull
  public final TextInputEditText txtTitle;

  /**
   * No included layout is passed in, so unlike the other bases this constructor registers no
   * contained binding.
   */
  protected FragmentRequestSongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyButton btnNext, FrameLayout layoutAd, TextInputLayout layoutTitle, TextInputEditText txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.layoutAd = layoutAd;
    this.layoutTitle = layoutTitle;
    this.txtTitle = txtTitle;
  }
}
