// Stand-in for Google Mobile Ads (an ad service, not rebuilt): there is no ad network here.
// A banner of the width asked and the standard banner height, in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
	private final int width;
	private final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
		return new AdSize(width, 50);
	}

	public int getHeight() {
		return height;
	}
}
