/*
 * Declares the data-binding holder for a layout that hosts one fragment: a content FrameLayout, a
 * drawer layout, a right navigation view and a NewAppView, all set once by this constructor.
 * Unlike the main activity binding, it registers no contained child binding here.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.jalnorex.karaoke.debug.ui.helper.NavigationViewRightHelper;

import brameno.library.ui.views.NewAppView;

public abstract class ActivitySingleFragmentBinding extends ViewDataBinding {
	@NonNull
	public final FrameLayout contentFragment;
	@NonNull
	public final DrawerLayout drawerLayout;
	@NonNull
	public final NavigationViewRightHelper navViewRight;
	@NonNull
	public final NewAppView newAppView;

	protected ActivitySingleFragmentBinding(Object bindingComponent, View root, int localFieldCount
			, FrameLayout contentFragment
			, DrawerLayout drawerLayout
			, NavigationViewRightHelper navViewRight
			, NewAppView newAppView
	) {
		super(bindingComponent, root, localFieldCount);
		this.contentFragment = contentFragment;
		this.drawerLayout = drawerLayout;
		this.navViewRight = navViewRight;
		this.newAppView = newAppView;
	}
}
