/*
 * Abstract binding for the item_recorded layout, holding eight views as public final fields: three
 * MyImageView buttons, a SimpleDraweeView, a FrameLayout and three MyTextView labels. Callers
 * create it through the static inflate overloads. The three-argument form supplies the default
 * binding component. The four-argument form inflates R.layout.item_recorded through
 * ViewDataBinding.inflateInternal and casts the result.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnorex.karaoke.debug.R;

import brameno.library.widget.MyImageView;
import brameno.library.widget.MyTextView;

public abstract class ItemRecordedBinding extends ViewDataBinding {
  @NonNull
  public final MyImageView btnDelete;

  @NonNull
  public final MyImageView btnPlay;

  @NonNull
  public final MyImageView btnShare;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final FrameLayout line;

  @NonNull
  public final MyTextView txtAlbum;

  @NonNull
  public final MyTextView txtDuration;

  @NonNull
  public final MyTextView txtTitle;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order. The
   * subclass must pass its slots in this order, and same-typed neighbours such as the three
   * buttons would be swapped without any cast error.
   */
  protected ItemRecordedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyImageView btnDelete, MyImageView btnPlay, MyImageView btnShare,
      SimpleDraweeView image, FrameLayout line, MyTextView txtAlbum,
      MyTextView txtDuration, MyTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnPlay = btnPlay;
    this.btnShare = btnShare;
    this.image = image;
    this.line = line;
    this.txtAlbum = txtAlbum;
    this.txtDuration = txtDuration;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ItemRecordedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated view is added to root. The cast fails with
   * ClassCastException if the layout yields a binding of another type.
   */
  @Deprecated
  @NonNull
  public static ItemRecordedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRecordedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recorded, root, attachToRoot, component);
  }
}
