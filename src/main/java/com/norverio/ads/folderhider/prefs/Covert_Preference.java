/*
 * A thin wrapper over one private SharedPreferences file. Every instance opens the same file by
 * name, so a value saved through one instance is seen by all others. Each save commits before it
 * returns.
 */
package com.norverio.ads.folderhider.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's settings, all kept in one preferences file.
 */
public class Covert_Preference {

	private SharedPreferences preferences;

	public Covert_Preference(Context context) {
		// MODE_PRIVATE keeps the file readable only by this app.
		preferences = context.getSharedPreferences("Covert_Preference", Context.MODE_PRIVATE);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}

	public void saveBoolean(String key, boolean value) {
		// commit() writes synchronously on the calling thread, unlike apply().
		preferences.edit().putBoolean(key, value).commit();
	}

	public int getInt(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}

	public void saveInt(String key, int value) {
		preferences.edit().putInt(key, value).commit();
	}

	public String getString(String key, String defValue) {
		// Returns defValue when the key is absent. It throws ClassCastException if the key holds
		// another type.
		return preferences.getString(key, defValue);
	}

	public void saveString(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

}
