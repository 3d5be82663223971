/*
 * Checks whether the device currently has a connected Wi-Fi or mobile-data network; other
 * transports are not counted.
 */
package com.norverio.ads.folderhider.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

public class InternetSetting {
	
	/**
	 * True when Wi-Fi or mobile data reports connected.
	 */
	public boolean isConnected(Activity activity) {
		ConnectivityManager connectivityManager;
		connectivityManager = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// `getNetworkInfo` returns null when the device lacks that network type, so each type is
		// null-checked before `isConnected` is called.
		return  (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected())
				|| (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected());
	}

}
