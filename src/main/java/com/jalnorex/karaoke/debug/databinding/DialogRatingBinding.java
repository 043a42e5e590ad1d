/*
 * Declares the data-binding holder for the rating dialog, exposing three buttons, a title, a logo
 * image and a description as public final fields filled once by this constructor.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import brameno.library.widget.MyButton;
import brameno.library.widget.MyImageView;
import brameno.library.widget.MyTextView;

public abstract class DialogRatingBinding extends ViewDataBinding {
	@NonNull
	public final MyButton btnAlreadyDone;
	@NonNull
	public final MyButton btnRateApp;
	@NonNull
	public final MyButton btnShare;
	@NonNull
	public final MyTextView title;
	@NonNull
	public final MyImageView logo;
	@NonNull
	public final MyTextView description;

	/**
	 * Buttons come first, then title, logo and description; a subclass must pass its views in this
	 * exact order.
	 */
	protected DialogRatingBinding(Object bindingComponent, View root, int localFieldCount
			, MyButton btnAlreadyDone
			, MyButton btnRateApp
			, MyButton btnShare
			, MyTextView title
			, MyImageView logo
			, MyTextView description
	) {
		super(bindingComponent, root, localFieldCount);
		this.btnAlreadyDone = btnAlreadyDone;
		this.btnRateApp = btnRateApp;
		this.btnShare = btnShare;
		this.title = title;
		this.logo = logo;
		this.description = description;
	}
}
