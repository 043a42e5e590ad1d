/*
 * Declares the menu layout's named views as public final fields. A subclass constructor sets them
 * once from the mapped view slots.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import brameno.library.widget.MyTextView;

public abstract class LayoutMenuBinding extends ViewDataBinding {
    @NonNull
    public final View bgMenu;

    @NonNull
    public final MyTextView btnNotification;

    @NonNull
    public final MyTextView btnOtherApp;

    @NonNull
    public final FrameLayout emptyView;

    @NonNull
    public final LinearLayout menu;

    /**
     * The view parameters follow the alphabetical order of the fields. A subclass must pass each
     * view in the matching position or the fields get swapped views.
     */
    protected LayoutMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View bgMenu, MyTextView btnNotification,
            MyTextView btnOtherApp, FrameLayout emptyView,
            LinearLayout menu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgMenu = bgMenu;
        this.btnNotification = btnNotification;
        this.btnOtherApp = btnOtherApp;
        this.emptyView = emptyView;
        this.menu = menu;
    }
}
