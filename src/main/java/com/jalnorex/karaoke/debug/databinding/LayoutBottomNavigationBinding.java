package com.jalnorex.karaoke.debug.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mikepenz.iconics.view.IconicsImageView;

import brameno.library.widget.MyTextView;

/**
 * Bottom navigation views. No included bindings are registered, so nothing nests.
 */
public abstract class LayoutBottomNavigationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout navHome;

  @NonNull
  public final LinearLayout navSearch;

  @NonNull
  public final LinearLayout navSongs;

  @NonNull
  public final LinearLayout navRecord;

  @NonNull
  public final LinearLayout navSetting;

  @NonNull
  public final IconicsImageView iconHome;

  @NonNull
  public final IconicsImageView iconSearch;

  @NonNull
  public final SimpleDraweeView iconAvatar;

  @NonNull
  public final IconicsImageView iconRecord;

  @NonNull
  public final IconicsImageView iconSetting;

  @NonNull
  public final MyTextView labelHome;

  @NonNull
  public final MyTextView labelSearch;

  @NonNull
  public final MyTextView labelRecord;

  @NonNull
  public final MyTextView labelSetting;

  /**
   * Fourteen positional views. The five LinearLayout, the four IconicsImageView and the four
   * MyTextView share types, so a swap compiles and binds the wrong views.
   */
  protected LayoutBottomNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout navHome, LinearLayout navSearch, LinearLayout navSongs,
      LinearLayout navRecord, LinearLayout navSetting, IconicsImageView iconHome,
      IconicsImageView iconSearch, SimpleDraweeView iconAvatar, IconicsImageView iconRecord,
      IconicsImageView iconSetting, MyTextView labelHome, MyTextView labelSearch,
      MyTextView labelRecord, MyTextView labelSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHome = navHome;
    this.navSearch = navSearch;
    this.navSongs = navSongs;
    this.navRecord = navRecord;
    this.navSetting = navSetting;
    this.iconHome = iconHome;
    this.iconSearch = iconSearch;
    this.iconAvatar = iconAvatar;
    this.iconRecord = iconRecord;
    this.iconSetting = iconSetting;
    this.labelHome = labelHome;
    this.labelSearch = labelSearch;
    this.labelRecord = labelRecord;
    this.labelSetting = labelSetting;
  }
}
