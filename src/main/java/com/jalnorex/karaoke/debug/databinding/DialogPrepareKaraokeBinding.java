/*
 * Declares the data-binding holder for the prepare-karaoke dialog, exposing its one text view,
 * txtNumber.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import brameno.library.widget.MyTextView;

public abstract class DialogPrepareKaraokeBinding extends ViewDataBinding {
	@NonNull
	public final MyTextView txtNumber;

	protected DialogPrepareKaraokeBinding(Object bindingComponent, View root, int localFieldCount
			, MyTextView txtNumber
	) {
		super(bindingComponent, root, localFieldCount);
		this.txtNumber = txtNumber;
	}
}
