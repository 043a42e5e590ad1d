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

/**
 * Holds the views of item_recorded. Every field is set once in the constructor.
 */
public abstract class ItemRecordedBinding extends ViewDataBinding {
  @NonNull
  public final MyImageView deleteButton;

  @NonNull
  public final MyImageView playButton;

  @NonNull
  public final MyImageView shareButton;

  @NonNull
  public final SimpleDraweeView thumbnail;

  @NonNull
  public final FrameLayout divider;

  @NonNull
  public final MyTextView albumText;

  @NonNull
  public final MyTextView durationText;

  @NonNull
  public final MyTextView titleText;

  /**
   * Order matters. The three MyImageView buttons and the three MyTextView fields share types, so
   * swapping two compiles and binds the wrong views.
   */
  protected ItemRecordedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyImageView deleteButton, MyImageView playButton, MyImageView shareButton,
      SimpleDraweeView thumbnail, FrameLayout divider, MyTextView albumText,
      MyTextView durationText, MyTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.playButton = playButton;
    this.shareButton = shareButton;
    this.thumbnail = thumbnail;
    this.divider = divider;
    this.albumText = albumText;
    this.durationText = durationText;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemRecordedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecordedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no parent to attach to. The cast holds only while
    // item_recorded inflates to this binding type.
    return (ItemRecordedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recorded, root, attachToRoot, component);
  }
}
