/*
 * Exposes the views of the layout_support layout as public final typed fields, so callers reach
 * them directly instead of looking each one up. The static inflate methods inflate that layout
 * through ViewDataBinding.inflateInternal and narrow the result to this type.
 * LayoutSupportBindingImpl locates and fills the ten fields. Four of them are MyButton and six are
 * MyTextView, so calling code must use the matching widget API.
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

import brameno.library.widget.MyButton;
import brameno.library.widget.MyTextView;

public abstract class LayoutSupportBinding extends ViewDataBinding {
  @NonNull
  public final MyTextView rowAboutApp;

  @NonNull
  public final MyButton rowFeedback;

  @NonNull
  public final MyButton rowRateApp;

  @NonNull
  public final MyButton rowRequestSong;

  @NonNull
  public final MyTextView rowShareApp;

  @NonNull
  public final MyTextView rowTerm;

  @NonNull
  public final MyTextView rowUsingApp;

  @NonNull
  public final MyButton rowVisitOutWebsite;

  @NonNull
  public final MyTextView txtAppVersion;

  @NonNull
  public final MyTextView txtRatingAppDesc;

  /**
   * Receives views that the subclass has already located and cast. _localFieldCount is the number
   * of observed fields the binding tracks, and it is passed unchanged to ViewDataBinding.
   */
  protected LayoutSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextView rowAboutApp, MyButton rowFeedback, MyButton rowRateApp, MyButton rowRequestSong,
      MyTextView rowShareApp, MyTextView rowTerm, MyTextView rowUsingApp,
      MyButton rowVisitOutWebsite, MyTextView txtAppVersion, MyTextView txtRatingAppDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowAboutApp = rowAboutApp;
    this.rowFeedback = rowFeedback;
    this.rowRateApp = rowRateApp;
    this.rowRequestSong = rowRequestSong;
    this.rowShareApp = rowShareApp;
    this.rowTerm = rowTerm;
    this.rowUsingApp = rowUsingApp;
    this.rowVisitOutWebsite = rowVisitOutWebsite;
    this.txtAppVersion = txtAppVersion;
    this.txtRatingAppDesc = txtRatingAppDesc;
  }

  @NonNull
  public static LayoutSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component. Following
    // LayoutInflater rules, attachToRoot true adds the inflated view to root, while false only
    // uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (LayoutSupportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_support, root, attachToRoot, bindingComponent);
  }
}
