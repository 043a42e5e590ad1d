/*
 * Declares the main activity's data-binding holder: a drawer layout, the included main-content
 * binding, left and right navigation views and a NewAppView, each a public final field. The
 * generated Impl subclass finds these views in the inflated layout and passes them to this
 * constructor once.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.jalnorex.karaoke.debug.ui.helper.NavigationViewLeftHelper;
import com.jalnorex.karaoke.debug.ui.helper.NavigationViewRightHelper;

import brameno.library.ui.views.NewAppView;

public abstract class ActivityMainBinding extends ViewDataBinding {
	@NonNull
	public final DrawerLayout drawerLayout;
	@NonNull
	public final LayoutMainBinding layoutMain;
	@NonNull
	public final NavigationViewLeftHelper navViewLeft;
	@NonNull
	public final NavigationViewRightHelper navViewRight;
	@NonNull
	public final NewAppView newAppView;

	protected ActivityMainBinding(Object bindingComponent, View root, int localFieldCount
			, DrawerLayout drawerLayout
			, LayoutMainBinding layoutMain
			, NavigationViewLeftHelper navViewLeft
			, NavigationViewRightHelper navViewRight
			, NewAppView newAppView
	) {
		super(bindingComponent, root, localFieldCount);
		this.drawerLayout = drawerLayout;
		this.layoutMain = layoutMain;
		// Registers layoutMain as a contained child binding, so the child is tied to this
		// binding's lifecycle.
		this.setContainedBinding(layoutMain);
		this.navViewLeft = navViewLeft;
		this.navViewRight = navViewRight;
		this.newAppView = newAppView;
	}
}
