package com.norverio.ads.folderhider.utils;

import android.app.Activity;
import android.view.View;

import com.droid.folder.hider.secure.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdsManager {
	private static AdView adView;

	public static void onResumeAd(Activity activity, int adId) {
		// The banner loads only when mobile data or Wi-Fi reports connected; otherwise the view is
		// left untouched.
		if (new InternetSetting().isConnected(activity)) {
			// Held in a static field, so it refers to the last activity that loaded a banner.
			adView = (AdView) activity.findViewById(adId);

			AdRequest adRequest = new AdRequest.Builder().build();
			adView.setVisibility(View.VISIBLE);
			adView.loadAd(adRequest);
		}
	}
	public static void onCreateAd(Activity activity)
	{
		final InterstitialAd interstitial = new InterstitialAd(activity);
		interstitial.setAdUnitId(activity.getString(R.string.mobidinterstitial));
		
		// Load ads into Interstitial Ads
		interstitial.loadAd(new AdRequest.Builder().build());
		// Shows the interstitial as soon as loading finishes, with no other trigger.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				interstitial.show();
			}
		});
	}
}
