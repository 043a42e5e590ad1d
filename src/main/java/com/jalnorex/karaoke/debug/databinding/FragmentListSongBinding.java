/*
 * Base binding for a layout that includes a toolbar and a recycler-view layout. Both are held as
 * public final bindings and set once by the subclass constructor.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import brameno.library.databinding.LayoutRecyclerViewBinding;
import brameno.library.databinding.ToolbarBinding;

public abstract class FragmentListSongBinding extends ViewDataBinding {
  @NonNull
  public final LayoutRecyclerViewBinding recyclerViewBinding;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  protected FragmentListSongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutRecyclerViewBinding recyclerViewBinding, ToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewBinding = recyclerViewBinding;
    // Registers each included binding as contained in this one, so that it is treated as a child
    // of this binding.
    setContainedBinding(this.recyclerViewBinding);
    this.toolbarBinding = toolbarBinding;
    setContainedBinding(this.toolbarBinding);
  }
}
