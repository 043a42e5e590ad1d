/*
 * Holds typed references to the two views of layout_water_mark, an image and a website text, which
 * LayoutWaterMarkBindingImpl fills from the inflated tree. Both inflate overloads reach
 * ViewDataBinding.inflateInternal with that layout id. The three-argument form supplies
 * DataBindingUtil's default component.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnorex.karaoke.debug.R;

import brameno.library.widget.MyImageView;
import brameno.library.widget.MyTextView;

public abstract class LayoutWaterMarkBinding extends ViewDataBinding {
  @NonNull
  public final MyImageView image;

  @NonNull
  public final MyTextView txtWebsite;

  protected LayoutWaterMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyImageView image, MyTextView txtWebsite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.txtWebsite = txtWebsite;
  }

  @NonNull
  public static LayoutWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (LayoutWaterMarkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_water_mark, root, attachToRoot, bindingComponent);
  }
}
