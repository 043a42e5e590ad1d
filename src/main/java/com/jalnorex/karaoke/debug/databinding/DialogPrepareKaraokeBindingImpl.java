/*
 * Concrete binding for the prepare-karaoke dialog. mapBindings fills a two-slot array, with the
 * root FrameLayout in slot 0 and txtNumber in slot 1; the constructor keeps both. With no
 * variables or includes, rebinding only clears the dirty flag.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalnorex.karaoke.debug.R;

import brameno.library.widget.MyTextView;

public class DialogPrepareKaraokeBindingImpl
		extends DialogPrepareKaraokeBinding {
	@Nullable
	private static final IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewsWithIds;

	static {
		includedLayouts = null;
		viewsWithIds = new SparseIntArray();
		// txtNumber is the only view found by id, in slot 1; slot 0 is the root.
		viewsWithIds.put(R.id.txtNumber, 1);
	}

	private long dirtyFlags = -1L;
	@NonNull
	private final FrameLayout frameLayout;

	public DialogPrepareKaraokeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Two slots: the root FrameLayout and txtNumber.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
	}

	@Override
	protected void executeBindings() {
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
			this.dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	private DialogPrepareKaraokeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (MyTextView) bindings[1]
		);
		// The root is kept privately here because the base binding exposes only txtNumber.
		this.frameLayout = (FrameLayout) bindings[0];
		this.frameLayout.setTag(null);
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
