/*
 * Holds typed references to five views of the notification video layout: two ImageView and three
 * TextView. NotificationVideoBindingImpl supplies them from an existing root view through its
 * constructor.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NotificationVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageKaraoke;

  @NonNull
  public final ImageView smallIcon;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * Each field is assigned once here and is final afterwards.
   */
  protected NotificationVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageKaraoke, ImageView smallIcon, TextView txtContent, TextView txtTime,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageKaraoke = imageKaraoke;
    this.smallIcon = smallIcon;
    this.txtContent = txtContent;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }
}
