/*
 * Base binding for a layout with one NewAppView. The view is held in a public final field and set
 * once by the subclass constructor.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import brameno.library.ui.views.NewAppView;

public abstract class FragmentNewAppBinding extends ViewDataBinding {
  @NonNull
  public final NewAppView newAppView;

  protected FragmentNewAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewAppView newAppView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newAppView = newAppView;
  }
}
