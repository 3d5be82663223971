// Stand-in for Google Mobile Ads' older interstitial (an ad service, not rebuilt here): loading
// shows nothing and calls no listener.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public void setAdListener(AdListener listener) {
	}

	/**
	 * Empty, whereas the real show() displays a loaded ad.
	 */
	public void show() {
	}
}
