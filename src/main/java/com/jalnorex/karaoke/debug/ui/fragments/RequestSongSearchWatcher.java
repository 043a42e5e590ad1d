package com.jalnorex.karaoke.debug.ui.fragments;

import android.text.Editable;

import brameno.library.listener.MyTextWatcherListener;

/**
 * Checks the title again after every edit in the search field.
 */
class RequestSongSearchWatcher extends MyTextWatcherListener {
	final RequestSongDialogFragment requestSongFragment;

	@Override
	public void afterTextChanged(Editable s) { requestSongFragment.validateTitle(s); }

	RequestSongSearchWatcher(RequestSongDialogFragment requestSongFragment) { this.requestSongFragment = requestSongFragment; }
}
