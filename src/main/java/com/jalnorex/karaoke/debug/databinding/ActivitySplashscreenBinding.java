/*
 * Declares the splash screen's data-binding holder, exposing seven views as public final fields: a
 * start button, terms and text views, a bottom bar, a shimmer container and the root FrameLayout.
 * The generated Impl subclass fills these fields once from the inflated layout.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.facebook.shimmer.ShimmerFrameLayout;

import brameno.library.widget.MyTextView;

public abstract class ActivitySplashscreenBinding extends ViewDataBinding {
	@NonNull
	public final CircularProgressButton btnStart;
	@NonNull
	public final MyTextView btnTermsService;
	@NonNull
	public final LinearLayout layoutBottom;
	/**
	 * The layout's root view, which the Impl takes from slot 0 of the mapped array.
	 */
	@NonNull
	public final FrameLayout rootFrameLayout;
	@NonNull
	public final ShimmerFrameLayout shimmerContainer;
	@NonNull
	public final MyTextView txtDesc;
	@NonNull
	public final MyTextView txtError;

	protected ActivitySplashscreenBinding(Object bindingComponent, View root, int localFieldCount
			, CircularProgressButton btnStart
			, MyTextView btnTermsService
			, LinearLayout layoutBottom
			, FrameLayout rootFrameLayout
			, ShimmerFrameLayout shimmerContainer
			, MyTextView txtDesc
			, MyTextView txtError
	) {
		super(bindingComponent, root, localFieldCount);
		this.btnStart = btnStart;
		this.btnTermsService = btnTermsService;
		this.layoutBottom = layoutBottom;
		this.rootFrameLayout = rootFrameLayout;
		this.shimmerContainer = shimmerContainer;
		this.txtDesc = txtDesc;
		this.txtError = txtError;
	}
}
