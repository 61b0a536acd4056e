// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt): there is no ad network here.
// loadAd reports a loaded ad; showAd reports it displayed, then hidden, so the caller's listener runs;
// destroy lets the listener go.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd implements MaxAd {
	private MaxAdListener listener;
	private boolean ready;

	public MaxInterstitialAd(String adUnitId, Activity activity) {
	}

	public void setListener(MaxAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		ready = true;
		listener.onAdLoaded(this);
	}

	public boolean isReady() {
		return ready;
	}

	public void showAd() {
		ready = false;
		listener.onAdDisplayed(this);
		listener.onAdHidden(this);
	}

	public void destroy() {
		ready = false;
		listener = null;
	}
}
