/*
 * Runnable that loads one Facebook native ad into the given layout, picking its template height at
 * random from LayoutAdController.heightTypes and reporting results through a
 * RandomNativeAdListener built around this task.
 */
package brameno.library.ad.controller;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.Random;

import brameno.library.ad.facebook.FacebookNative;
import brameno.library.ad.model.AdConfigure;

final class RandomNativeAdTask implements Runnable {
	final Context context;
	final FrameLayout layout;
	final AdConfigure configure;

	RandomNativeAdTask(Context context, FrameLayout layout,
			AdConfigure configure) {
		super();
		this.context = context;
		this.layout = layout;
		this.configure = configure;
	}

	@Override
	public void run() {
		try {
			int size = LayoutAdController.heightTypes.size();
			Random rand = new Random();
			// nextInt(size) returns 0 to size-1, so with three height types n is 0, 1 or 2; an
			// empty list makes nextInt throw, and the catch below ends the run without loading.
			int n = rand.nextInt(size);
			new FacebookNative(context, layout, new RandomNativeAdListener(this),
					configure.getFacebook(), LayoutAdController.heightTypes.get(n));
		} catch (Exception e) {

		}
	}

}
