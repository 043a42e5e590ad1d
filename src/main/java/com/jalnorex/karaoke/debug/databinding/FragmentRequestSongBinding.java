package com.jalnorex.karaoke.debug.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import brameno.library.widget.MyButton;

/**
 * Holds the request-song views: a button, a FrameLayout, a TextInputLayout and a
 * TextInputEditText. None is an included binding, so nothing is registered as contained.
 */
public abstract class FragmentRequestSongBinding extends ViewDataBinding {
  @NonNull
  public final MyButton button;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText input;

  protected FragmentRequestSongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyButton button, FrameLayout frameLayout, TextInputLayout inputLayout, TextInputEditText input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.frameLayout = frameLayout;
    this.inputLayout = inputLayout;
    this.input = input;
  }
}
