/*
 * Base binding for a layout that holds an included toolbar binding and a pager helper view. Both
 * are set once in the constructor.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import brameno.library.databinding.ToolbarBinding;
import brameno.library.widget.helper.PagerWithInformationBannerViewHelper;

public abstract class FragmentMusicBinding extends ViewDataBinding {
  @NonNull
  public final PagerWithInformationBannerViewHelper layoutPager;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  protected FragmentMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagerWithInformationBannerViewHelper layoutPager, ToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPager = layoutPager;
    this.toolbarBinding = toolbarBinding;
    // Only toolbarBinding is registered as contained, because layoutPager is a plain view and not
    // a binding.
    setContainedBinding(this.toolbarBinding);
  }
}
