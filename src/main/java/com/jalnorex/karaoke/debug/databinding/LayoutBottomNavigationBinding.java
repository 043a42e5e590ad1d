/*
 * Abstract binding for a navigation layout, exposing fourteen views as final fields: five
 * LinearLayout buttons, four IconicsImageViews, one SimpleDraweeView and four MyTextView titles. A
 * subclass supplies the views and the local field count to the constructor. The constructor passes
 * the count to ViewDataBinding and stores each view.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mikepenz.iconics.view.IconicsImageView;

import brameno.library.widget.MyTextView;

public abstract class LayoutBottomNavigationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnNavAlbum;

  @NonNull
  public final LinearLayout btnNavRecorded;

  @NonNull
  public final LinearLayout btnNavMenu;

  @NonNull
  public final LinearLayout btnNavMusic;

  @NonNull
  public final LinearLayout btnNavDownloaded;

  @NonNull
  public final IconicsImageView imageAlbum;

  @NonNull
  public final IconicsImageView imageDownload;

  /**
   * Unlike the other four image fields, imageMenu is a SimpleDraweeView, so code that treats the
   * images alike must handle it separately.
   */
  @NonNull
  public final SimpleDraweeView imageMenu;

  @NonNull
  public final IconicsImageView imageMusic;

  @NonNull
  public final IconicsImageView imagePlaylist;

  @NonNull
  public final MyTextView txtNavTitleAlbum;

  @NonNull
  public final MyTextView txtNavTitleDownload;

  @NonNull
  public final MyTextView txtNavTitleMusic;

  @NonNull
  public final MyTextView txtNavTitlePlaylist;

  /**
   * The parameter order is not alphabetical. btnNavRecorded and btnNavMenu sit between btnNavAlbum
   * and btnNavMusic, and btnNavDownloaded comes after them. A subclass must pass views in exactly
   * this order, or same-typed neighbours are swapped silently.
   */
  protected LayoutBottomNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnNavAlbum, LinearLayout btnNavRecorded, LinearLayout btnNavMenu,
      LinearLayout btnNavMusic, LinearLayout btnNavDownloaded, IconicsImageView imageAlbum,
      IconicsImageView imageDownload, SimpleDraweeView imageMenu, IconicsImageView imageMusic,
      IconicsImageView imagePlaylist, MyTextView txtNavTitleAlbum, MyTextView txtNavTitleDownload,
      MyTextView txtNavTitleMusic, MyTextView txtNavTitlePlaylist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNavAlbum = btnNavAlbum;
    this.btnNavRecorded = btnNavRecorded;
    this.btnNavMenu = btnNavMenu;
    this.btnNavMusic = btnNavMusic;
    this.btnNavDownloaded = btnNavDownloaded;
    this.imageAlbum = imageAlbum;
    this.imageDownload = imageDownload;
    this.imageMenu = imageMenu;
    this.imageMusic = imageMusic;
    this.imagePlaylist = imagePlaylist;
    this.txtNavTitleAlbum = txtNavTitleAlbum;
    this.txtNavTitleDownload = txtNavTitleDownload;
    this.txtNavTitleMusic = txtNavTitleMusic;
    this.txtNavTitlePlaylist = txtNavTitlePlaylist;
  }
}
