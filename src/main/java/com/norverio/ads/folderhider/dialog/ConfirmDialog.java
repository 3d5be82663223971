/*
 * Asks the user what to do when a file being moved back already exists at its destination. Replace
 * deletes the existing destination tree and then renames the source onto it. Rename keeps both by
 * giving the moved file a timestamp-prefixed name in the same folder. Only after a successful
 * rename does either choice delete the database rows keyed on the destination path and show a
 * toast. If the rename fails, nothing is recorded or shown.
 */
package com.norverio.ads.folderhider.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.format.DateFormat;
import android.widget.Toast;

import com.norverio.ads.folderhider.db.DatabaseOperation;
import com.droid.folder.hider.secure.R;

import java.io.File;
import java.util.Date;

public class ConfirmDialog {
	public void showConfirmDialog(final Activity activity, final File file,
			final File dstFile, final DatabaseOperation db) {

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		alertDialog.setIcon(R.drawable.ic_launcher);
		alertDialog.setTitle(R.string.app_name);
		alertDialog.setMessage("Allready Exist :" + dstFile.getPath());
		alertDialog.setPositiveButton("Replace",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						// The existing target is removed first, because the rename onto an
						// occupied path would not succeed.
						deleteRecursive(dstFile);
						if (file.renameTo(dstFile)) {
							// Rows are matched on `_original_path`, so passing the destination
							// path clears the record of the entry just restored there.
							db.deleteContent(dstFile.getPath());
							Toast.makeText(activity,
									"Replace Successfully " + dstFile.getPath(),
									Toast.LENGTH_SHORT).show();
						}
					}
				});

		alertDialog.setNegativeButton("Rename",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The new name is the current time as `yyyy-MM-dd HH:mm:ss`, a dash, then
						// the original name, for example `<timestamp>-photo.jpg` in the
						// destination's parent folder.
						String newName = DateFormat.format("yyyy-MM-dd HH:mm:ss",
								new Date()).toString()
								+ "-" + dstFile.getName();

						File newFile = new File(dstFile.getParent(), newName);

						if (file.renameTo(newFile)) {
							db.deleteContent(dstFile.getPath());
							Toast.makeText(activity,
									"Save Successfully " + newFile.getPath(),
									Toast.LENGTH_SHORT).show();
						}
					}
				});
		// Showing Alert Message
		alertDialog.create().show();

	}

	/**
	 * Children are deleted before their directory because `File.delete` does not remove a
	 * non-empty directory.
	 */
	void deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory.isDirectory())
			for (File child : fileOrDirectory.listFiles())
				deleteRecursive(child);

		fileOrDirectory.delete();
	}
}
