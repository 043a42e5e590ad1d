/*
 * A text watcher that passes each finished edit of the title field to its dialog fragment for
 * checking.
 */
package com.jalnorex.karaoke.debug.ui.fragments;

import android.text.Editable;

import brameno.library.listener.MyTextWatcherListener;

/**
 * Checks the title again after every edit in the title field.
 */
class RequestSongTitleWatcher extends MyTextWatcherListener {
	/**
	 * The dialog given at construction; the watcher holds a reference to it for its whole life.
	 */
	final RequestSongDialogFragment requestSongFragment;

	@Override
	public void afterTextChanged(Editable s) { requestSongFragment.validateTitle(s); }

	RequestSongTitleWatcher(RequestSongDialogFragment requestSongFragment) { this.requestSongFragment = requestSongFragment; }
}
