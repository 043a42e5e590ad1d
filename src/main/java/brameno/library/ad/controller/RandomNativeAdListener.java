/*
 * Keeps a reference to the RandomNativeAdTask it belongs to and adds no callbacks of its own to
 * MyAdListener.
 */
package brameno.library.ad.controller;

import brameno.library.ad.util.MyAdListener;

/**
 * Listener of the native ad that a RandomNativeAdTask loads into its layout.
 */
final class RandomNativeAdListener extends MyAdListener {
	final RandomNativeAdTask task;

	RandomNativeAdListener(RandomNativeAdTask task) {
		this.task = task;
	}
}
