/*
 * Concrete binding for the main activity layout. mapBindings walks the inflated root once into a
 * seven-slot array guided by includedLayouts and viewsWithIds, and the private constructor casts
 * those slots into the fields. Rebinds, invalidation and pending checks are passed down to the two
 * included bindings. The layout has no variables, so only the dirty flag and the children decide
 * when to rebind.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;

import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.ui.helper.NavigationViewLeftHelper;
import com.jalnorex.karaoke.debug.ui.helper.NavigationViewRightHelper;

import brameno.library.databinding.LayoutNavigationAd2Binding;
import brameno.library.ui.views.NewAppView;

public class ActivityMainBindingImpl
		extends ActivityMainBinding {
	@Nullable
	private static final IncludedLayouts includedLayouts;

	static {
		// Seven slots: 0 is the drawer root, 1 the inner LinearLayout, 2 and 3 the two includes,
		// and 4 to 6 the views found by id.
		includedLayouts = new IncludedLayouts(7);
		// layout_main sits inside the view in slot 0 and its binding lands in slot 2.
		includedLayouts.setIncludes(0, new String[]{"layout_main" }, new int[]{2 }, new int[]{R.layout.layout_main });
		// The ad layout sits inside the LinearLayout in slot 1 and its binding lands in slot 3.
		includedLayouts.setIncludes(1, new String[]{"layout_navigation_ad_2" }, new int[]{3 }, new int[]{R.layout.layout_navigation_ad_2 });
	}

	@Nullable
	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.nav_view_left, 4);
		viewsWithIds.put(R.id.nav_view_right, 5);
		viewsWithIds.put(R.id.newAppView, 6);
	}

	/**
	 * Starts with every bit set, so hasPendingBindings reports true until the first
	 * executeBindings clears it.
	 */
	private long dirtyFlags = -1L;
	@NonNull
	private final LinearLayout linearLayout;
	@Nullable
	private final LayoutNavigationAd2Binding layoutNavigationAd2;

	public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// The flag is written under the same lock that invalidateAll and hasPendingBindings
			// use, so their reads and writes do not interleave.
			this.dirtyFlags = 0L;
		}
		executeBindingsOn(this.layoutMain);
		executeBindingsOn(this.layoutNavigationAd2);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in either child counts as pending here, even when this binding's own flag
		// is clear.
		if (this.layoutMain.hasPendingBindings()) {
			return true;
		}
		if (this.layoutNavigationAd2.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Any nonzero value counts as pending; invalidateAll also marks both children before
			// requesting a rebind.
			this.dirtyFlags = 0x2L;
		}
		this.layoutMain.invalidateAll();
		this.layoutNavigationAd2.invalidateAll();
		requestRebind();
	}

	private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Reserves one local field slot and maps array slots to the base constructor's parameters
		// in its own order.
		super(bindingComponent, root, 1
				, (DrawerLayout) bindings[0]
				, (LayoutMainBinding) bindings[2]
				, (NavigationViewLeftHelper) bindings[4]
				, (NavigationViewRightHelper) bindings[5]
				, (NewAppView) bindings[6]
		);
		// Clears the tag mapBindings read from these views, leaving the root tag to setRootTag.
		this.drawerLayout.setTag(null);
		this.linearLayout = (LinearLayout) bindings[1];
		this.linearLayout.setTag(null);
		this.layoutNavigationAd2 = (LayoutNavigationAd2Binding) bindings[3];
		setContainedBinding(this.layoutNavigationAd2);
		setRootTag(root);
		// Called last, after every field is set, so the first rebind reaches the views and both
		// children.
		this.invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// The layout declares no variables, so none is set.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
