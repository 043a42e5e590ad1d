package com.jalnorex.karaoke.debug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import brameno.library.widget.MyButton;
import brameno.library.widget.MyImageView;
import brameno.library.widget.MyTextView;

/**
 * Binding for the rating dialog: three buttons, a title, an icon and a message. Each is a non-null
 * view reference set once in the constructor.
 */
public abstract class DialogRatingBinding extends ViewDataBinding {
	@NonNull
	public final MyButton btnFirst;
	@NonNull
	public final MyButton btnSecond;
	@NonNull
	public final MyButton btnThird;
	@NonNull
	public final MyTextView txtTitle;
	@NonNull
	public final MyImageView imgIcon;
	@NonNull
	public final MyTextView txtMessage;

	protected DialogRatingBinding(Object bindingComponent, View root, int localFieldCount
			, MyButton btnFirst
			, MyButton btnSecond
			, MyButton btnThird
			, MyTextView txtTitle
			, MyImageView imgIcon
			, MyTextView txtMessage
	) {
		super(bindingComponent, root, localFieldCount);
		this.btnFirst = btnFirst;
		this.btnSecond = btnSecond;
		this.btnThird = btnThird;
		this.txtTitle = txtTitle;
		this.imgIcon = imgIcon;
		this.txtMessage = txtMessage;
	}
}
