/*
 * Builds a light-themed yes/no dialog for the given activity and shows it at once; only the
 * positive button ends the activity.
 */
package com.norverio.ads.folderhider.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.droid.folder.hider.secure.R;

/**
 * Asks whether to leave the app; yes finishes the activity.
 */
public class ExitDialog {
	/**
	 * Each call creates and shows a new dialog, so two calls give two dialogs. The listener keeps
	 * the activity it was given.
	 */
	public void showExitDialog(final Activity activity) {

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		alertDialog.setIcon(R.drawable.ic_launcher);
		alertDialog.setTitle(R.string.app_name);
		alertDialog.setMessage("Do you want to exit?");
		alertDialog.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Ends only this activity, not the whole process.
						activity.finish();
					}
				});
		// The negative button only closes the dialog.
		alertDialog.setNegativeButton("No", null);
		// Showing Alert Message
		alertDialog.create().show();
	}
}
