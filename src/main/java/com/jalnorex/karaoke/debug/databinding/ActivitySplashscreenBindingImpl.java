/*
 * Concrete binding for the splash screen. It has no includes and no variables, so mapBindings
 * fills a seven-slot array with the root and six views found by id. The private constructor maps
 * those slots into the fields, and rebinding only clears the dirty flag.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalnorex.karaoke.debug.R;

import brameno.library.widget.MyTextView;

public class ActivitySplashscreenBindingImpl
		extends ActivitySplashscreenBinding {
	@Nullable
	private static final IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewsWithIds;

	static {
		// The splash layout includes no other layouts.
		includedLayouts = null;
		// Ids take slots 1 to 6; slot 0 is the root FrameLayout, which needs no entry here.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.shimmerContainer, 1);
		viewsWithIds.put(R.id.layoutBottom, 2);
		viewsWithIds.put(R.id.txtError, 3);
		viewsWithIds.put(R.id.btnStart, 4);
		viewsWithIds.put(R.id.txtDesc, 5);
		viewsWithIds.put(R.id.btnTermsService, 6);
	}

	private long dirtyFlags = -1L;

	public ActivitySplashscreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
	}

	@Override
	protected void executeBindings() {
		// Nothing is bound, so a rebind only marks the binding clean.
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Any nonzero value makes hasPendingBindings report true until the next
			// executeBindings.
			this.dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	private ActivitySplashscreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots are cast in the base constructor's parameter order, not slot order; swapping two
		// here would put views in the wrong fields or fail the cast.
		super(bindingComponent, root, 0
				, (CircularProgressButton) bindings[4]
				, (MyTextView) bindings[6]
				, (LinearLayout) bindings[2]
				, (FrameLayout) bindings[0]
				, (ShimmerFrameLayout) bindings[1]
				, (MyTextView) bindings[5]
				, (MyTextView) bindings[3]
		);
		// Clears the binding tag mapBindings read from the root view before setRootTag stores the
		// binding on it.
		this.rootFrameLayout.setTag(null);
		setRootTag(root);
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
