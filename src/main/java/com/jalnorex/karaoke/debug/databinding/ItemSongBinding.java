/*
 * Abstract binding for the item_song layout, exposing eleven views as final fields: two
 * LinearLayouts, a SimpleDraweeView, two IconicsImageViews, an ImageView and five MyTextViews. The
 * protected constructor sets each field once. Instances come from the static inflate overloads,
 * which inflate R.layout.item_song through ViewDataBinding and cast the result to this type.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnorex.karaoke.debug.R;
import com.mikepenz.iconics.view.IconicsImageView;

import brameno.library.widget.MyTextView;

public abstract class ItemSongBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnMoreAction;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final IconicsImageView imageFileMusic;

  @NonNull
  public final IconicsImageView imageGender;

  @NonNull
  public final ImageView imgNew;

  @NonNull
  public final LinearLayout rowDuration;

  @NonNull
  public final MyTextView txtAlbum;

  @NonNull
  public final MyTextView txtDuration;

  @NonNull
  public final MyTextView txtSing;

  @NonNull
  public final MyTextView txtSize;

  @NonNull
  public final MyTextView txtTitle;

  /**
   * Parameters are in alphabetical order of field name. A caller passing slots in layout order
   * would mis-assign views of the same type without any cast error, for example txtSize and
   * txtSing.
   */
  protected ItemSongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnMoreAction, SimpleDraweeView image, IconicsImageView imageFileMusic,
      IconicsImageView imageGender, ImageView imgNew, LinearLayout rowDuration,
      MyTextView txtAlbum, MyTextView txtDuration, MyTextView txtSing, MyTextView txtSize,
      MyTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMoreAction = btnMoreAction;
    this.image = image;
    this.imageFileMusic = imageFileMusic;
    this.imageGender = imageGender;
    this.imgNew = imgNew;
    this.rowDuration = rowDuration;
    this.txtAlbum = txtAlbum;
    this.txtDuration = txtDuration;
    this.txtSing = txtSing;
    this.txtSize = txtSize;
    this.txtTitle = txtTitle;
  }

  /**
   * The default component is null unless the app has set one through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static ItemSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Throws ClassCastException if the inflated layout does not yield an ItemSongBinding.
   */
  @Deprecated
  @NonNull
  public static ItemSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSongBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_song, root, attachToRoot, component);
  }
}
