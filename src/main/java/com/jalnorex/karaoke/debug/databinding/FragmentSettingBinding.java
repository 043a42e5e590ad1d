/*
 * Abstract settings-screen binding holding the included toolbar's binding plus a MySwitchCompat
 * row and a MyTextView row, each assigned once in the constructor.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import brameno.library.databinding.ToolbarBinding;
import brameno.library.widget.MySwitchCompat;
import brameno.library.widget.MyTextView;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MySwitchCompat rowFullScreen;

  @NonNull
  public final MyTextView rowSystemPermission;

  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbar, MySwitchCompat rowFullScreen, MyTextView rowSystemPermission) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Must come after the toolbar assignment. It registers this binding as the toolbar binding's
    // container, which routes the toolbar's rebind requests here.
    setContainedBinding(this.toolbar);
    this.rowFullScreen = rowFullScreen;
    this.rowSystemPermission = rowSystemPermission;
  }
}
