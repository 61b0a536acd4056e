// Stand-in for Google Mobile Ads (an ad service, not rebuilt): there is no ad network here.
// A banner of the standard height, in dp, whatever the width asked.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
	private final int height;

	private AdSize(int height) {
		this.height = height;
	}

	public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
		return new AdSize(50);
	}

	public int getHeight() {
		return height;
	}
}
