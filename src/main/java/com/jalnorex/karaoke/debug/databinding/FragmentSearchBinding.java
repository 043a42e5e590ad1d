/*
 * Abstract binding type that exposes the included toolbar's own binding and the RealmSearchView as
 * final fields, each set once by the subclass constructor.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import co.moonmonkeylabs.realmsearchview.RealmSearchView;

import brameno.library.databinding.ToolbarBinding;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final RealmSearchView recyclerView;

  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbar, RealmSearchView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Links the toolbar binding to this one, so the toolbar's rebind requests are routed through
    // this binding.
    setContainedBinding(this.toolbar);
    this.recyclerView = recyclerView;
  }
}
