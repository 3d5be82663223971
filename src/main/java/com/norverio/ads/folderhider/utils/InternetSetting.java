package com.norverio.ads.folderhider.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

public class InternetSetting {
	
	/**
	 * True when network type 1 or 0 reports connected.
	 */
	public boolean isConnected(Activity activity) {
		ConnectivityManager connectivityManager;
		connectivityManager = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		return  (connectivityManager.getNetworkInfo(1) != null && connectivityManager.getNetworkInfo(1).isConnected())
				|| (connectivityManager.getNetworkInfo(0) != null && connectivityManager.getNetworkInfo(0).isConnected());
	}

}
