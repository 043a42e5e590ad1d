/*
 * Concrete binding for the single-fragment layout. mapBindings fills a six-slot array from the
 * root, the one included ad layout and the id-mapped views, and the private constructor casts the
 * slots into the fields. Binding, invalidation and pending checks all forward to the ad child,
 * whose binding is the only one registered as contained.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;

import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.ui.helper.NavigationViewRightHelper;

import brameno.library.databinding.LayoutNavigationAd2Binding;
import brameno.library.ui.views.NewAppView;

public class ActivitySingleFragmentBindingImpl
		extends ActivitySingleFragmentBinding {
	@Nullable
	private static final IncludedLayouts includedLayouts;

	static {
		// Six slots: 0 is the drawer root, 1 the LinearLayout, 2 the ad include, and 3 to 5 the
		// views found by id.
		includedLayouts = new IncludedLayouts(6);
		// The ad layout sits inside the LinearLayout in slot 1 and its binding lands in slot 2.
		includedLayouts.setIncludes(1, new String[]{"layout_navigation_ad_2" }, new int[]{2 }, new int[]{R.layout.layout_navigation_ad_2 });
	}

	@Nullable
	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		// The content FrameLayout is found by the id contentFragment.
		viewsWithIds.put(R.id.contentFragment, 3);
		viewsWithIds.put(R.id.nav_view_right, 4);
		viewsWithIds.put(R.id.newAppView, 5);
	}

	/**
	 * All bits set at start, so the binding reports pending work until it first executes.
	 */
	private long dirtyFlags = -1L;
	@NonNull
	private final LinearLayout linearLayout;
	@Nullable
	private final LayoutNavigationAd2Binding layoutNavigationAd2;

	public ActivitySingleFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
		// The only work is running the ad child's bindings, since this layout binds no expressions
		// of its own.
		executeBindingsOn(this.layoutNavigationAd2);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		if (this.layoutNavigationAd2.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Uses bit 0x1, unlike the main binding's 0x2; either way only a nonzero value matters
			// to hasPendingBindings.
			this.dirtyFlags = 0x1L;
		}
		this.layoutNavigationAd2.invalidateAll();
		requestRebind();
	}

	private ActivitySingleFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero local field slots are reserved; the array slots are reordered to match the base
		// constructor's parameters.
		super(bindingComponent, root, 0
				, (FrameLayout) bindings[3]
				, (DrawerLayout) bindings[0]
				, (NavigationViewRightHelper) bindings[4]
				, (NewAppView) bindings[5]
		);
		this.drawerLayout.setTag(null);
		this.linearLayout = (LinearLayout) bindings[1];
		this.linearLayout.setTag(null);
		this.layoutNavigationAd2 = (LayoutNavigationAd2Binding) bindings[2];
		setContainedBinding(this.layoutNavigationAd2);
		setRootTag(root);
		// Invalidating last, after the fields and root tag are set, schedules the first bind.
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
