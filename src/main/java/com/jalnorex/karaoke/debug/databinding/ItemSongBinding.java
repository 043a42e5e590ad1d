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

/**
 * Holds the views of item_song. All are assigned once in the constructor.
 */
public abstract class ItemSongBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SimpleDraweeView thumbnail;

  @NonNull
  public final IconicsImageView fileMusicIcon;

  @NonNull
  public final IconicsImageView genderIcon;

  @NonNull
  public final ImageView newBadge;

  @NonNull
  public final LinearLayout durationRow;

  @NonNull
  public final MyTextView albumText;

  @NonNull
  public final MyTextView durationText;

  @NonNull
  public final MyTextView singText;

  @NonNull
  public final MyTextView sizeText;

  @NonNull
  public final MyTextView titleText;

  /**
   * Eleven positional views. The five MyTextView, the two LinearLayout and the two
   * IconicsImageView share types, so a swap compiles and binds the wrong views.
   */
  protected ItemSongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, SimpleDraweeView thumbnail, IconicsImageView fileMusicIcon,
      IconicsImageView genderIcon, ImageView newBadge, LinearLayout durationRow,
      MyTextView albumText, MyTextView durationText, MyTextView singText, MyTextView sizeText,
      MyTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.thumbnail = thumbnail;
    this.fileMusicIcon = fileMusicIcon;
    this.genderIcon = genderIcon;
    this.newBadge = newBadge;
    this.durationRow = durationRow;
    this.albumText = albumText;
    this.durationText = durationText;
    this.singText = singText;
    this.sizeText = sizeText;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root leaves attachToRoot with nothing to attach to. The cast relies on item_song
    // inflating to this type.
    return (ItemSongBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_song, root, attachToRoot, component);
  }
}
