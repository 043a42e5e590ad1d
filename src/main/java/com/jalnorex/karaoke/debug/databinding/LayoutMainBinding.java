/*
 * Holds typed references to the main screen's two frame containers and to the binding of its
 * included bottom navigation bar. A subclass fills them from the mapped view slots.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutMainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentFragment;

    @NonNull
    public final FrameLayout layoutAd;

    @NonNull
    public final LayoutBottomNavigationBinding layoutBottomNavigation;

    protected LayoutMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout contentFragment, FrameLayout layoutAd,
            LayoutBottomNavigationBinding layoutBottomNavigation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFragment = contentFragment;
        this.layoutAd = layoutAd;
        this.layoutBottomNavigation = layoutBottomNavigation;
        // Links the nested binding to this one as its container. The field must be assigned first
        // because this call reads it.
        setContainedBinding(this.layoutBottomNavigation);
    }
}
