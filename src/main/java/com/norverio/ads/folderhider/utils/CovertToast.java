/*
 * Shows a long-duration toast built from the `covert_toast` layout, with the given text in its
 * `toastText` view.
 */
package com.norverio.ads.folderhider.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.droid.folder.hider.secure.R;

public class CovertToast {

	private static TextView toastText;

	public static void show(Activity activity, String text) {
		
		View customToastView = activity.getLayoutInflater().inflate(
				R.layout.covert_toast, null);

		toastText = (TextView) customToastView.findViewById(R.id.toastText);
		toastText.setText(text);
		
		final Toast toast = new Toast(activity);
		toast.setView(customToastView);
		
		// Centered horizontally and vertically, then shifted 100 pixels down from center.
		toast.setGravity(Gravity.CENTER, 0, 100);
		
		toast.setDuration(Toast.LENGTH_LONG);
		toast.show();
	}

}
