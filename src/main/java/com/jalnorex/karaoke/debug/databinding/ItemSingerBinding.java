/*
 * Abstract binding for the item_singer layout, exposing a SimpleDraweeView image and a MyTextView
 * title as final fields, and created through its static inflate overloads.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnorex.karaoke.debug.R;

import brameno.library.widget.MyTextView;

public abstract class ItemSingerBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final MyTextView txtTitle;

  /**
   * Passes _localFieldCount straight to ViewDataBinding. The subclass passes 0 because it observes
   * nothing.
   */
  protected ItemSingerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView image, MyTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ItemSingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.item_singer with the given component. A null root with attachToRoot false
   * leaves the view unattached for the caller to add. A layout that yields another binding type
   * makes the cast throw ClassCastException.
   */
  @Deprecated
  @NonNull
  public static ItemSingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSingerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_singer, root, attachToRoot, component);
  }
}
