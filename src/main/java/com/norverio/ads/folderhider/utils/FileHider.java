/*
 * Hides a file or folder by renaming it in place to a dot-prefixed name with the `oasb` suffix. On
 * success it asks the media scanner to refresh the old path and records the entry in the database.
 * If the target name is already taken or the rename fails, a toast is shown and nothing is
 * recorded.
 */
package com.norverio.ads.folderhider.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.norverio.ads.folderhider.db.DatabaseOperation;
import com.droid.folder.hider.secure.R;

import java.io.File;

public class FileHider {
	private Activity activity;
	private DatabaseOperation db;

	public FileHider(Activity activity, DatabaseOperation db) {
		this.activity = activity;
		this.db = db;
	}

	public void hideFiles(FileDetail fileDetail) {
		File file = new File(fileDetail.getOriginalPath());
		hideFile(fileDetail, file);
	}

	private void hideFile(FileDetail fileDetail, File file) {
		String currentPath = file.getParent();

		// to make it a hidden file add . before file name
		File dstFile = new File(currentPath, "." + file.getName() + "oasb");
		// For example, `/sdcard/Pics` becomes `/sdcard/.Picsoasb`; if that name is already
		// present, nothing is moved.
		if (dstFile.exists()) {
			CovertToast
					.show(activity,
							"File/Folders is allready Hide, Please Rename First\n"
									+ dstFile.getPath());

		} else {

			if (file.renameTo(dstFile)) {
				refreshMedia(file);
				// The stored current path is rebuilt from the detail's name rather than the file's
				// name, with the same dot and suffix.
				db.addContent(
						fileDetail.getName(),
						fileDetail.getOriginalPath(),
						currentPath + "/." + fileDetail.getName() + "oasb",
						fileDetail.getIcon());

			} else {
				CovertToast.show(activity, activity.getString(R.string.errorMessage)
						+ "\n" + fileDetail.getOriginalPath());
			
			}
		}

	}

	public void refreshMedia(File file) {
		// From KitKat on, the single-file scan intent is broadcast; earlier releases get a
		// media-mounted broadcast for the old path instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

			Intent mediaScanIntent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			mediaScanIntent.setData(Uri.fromFile(file));
			activity.sendBroadcast(mediaScanIntent);
		} else {
			activity.sendBroadcast(new Intent(
					Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file)));
		}
	}

}
