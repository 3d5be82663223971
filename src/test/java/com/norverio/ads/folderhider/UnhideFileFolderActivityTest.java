/*
 * Checks the unhide screen, opened from Home's view menu. Three hidden folders are recorded in the
 * database, and for b and c a file already sits at the original path. A free path is simply
 * renamed back. A taken path raises a dialog: its positive button replaces the file, and its
 * negative button restores the folder beside the file under a name ending in "-c". At the end no
 * hidden folder remains and the database is empty.
 */
package com.norverio.ads.folderhider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.droid.folder.hider.secure.R;
import com.norverio.ads.folderhider.db.DatabaseOperation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class UnhideFileFolderActivityTest {

	private final File root = Environment.getExternalStorageDirectory();

	@Test
	public void unhidesCheckedEntriesAndAsksWhenTheOriginalExists() throws Exception {
		Activity home = HomeTest.home();
		DatabaseOperation db = new DatabaseOperation(home);
		db.open();
		// a is only hidden; b and c exist again at their original paths
		for (String name : new String[] { "a", "b", "c" }) {
			new File(root, "." + name + "oasb").mkdir();
			// Each row holds the name, the original path, the hidden path and the icon, in the
			// form the hiding code writes.
			db.addContent(name, root + "/" + name, root + "/." + name + "oasb", R.drawable.directory_icon);
		}
		new File(root, "b").createNewFile();
		new File(root, "c").createNewFile();

		shadowOf(home).clickMenuItem(R.id.action_view);
		Activity unhide = AppStart.next(home);
		ListView list = (ListView) unhide.findViewById(R.id.listView);
		assertEquals(3, list.getCount());
		View buttonLayout = unhide.findViewById(R.id.buttonLayout);

		// A click on the row checks it and shows the buttons.
		shadowOf(list).performItemClick(0);
		assertEquals(View.VISIBLE, buttonLayout.getVisibility());
		unhide.findViewById(R.id.coveredButton).performClick();
		assertTrue(new File(root, "a").isDirectory());
		// An entry that was unhidden leaves the list.
		assertEquals(2, list.getCount());

		// b: Replace puts the hidden folder in place of the file
		shadowOf(list).performItemClick(0);
		// With a gone, b is now at position 0; its original path is taken by a file, so a dialog
		// opens.
		unhide.findViewById(R.id.coveredButton).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(new File(root, "b").isDirectory());

		// c: Rename brings the folder back beside the file under a dated name
		shadowOf(list).performItemClick(1);
		unhide.findViewById(R.id.coveredButton).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(new File(root, "c").isFile());
		// Exactly one folder whose name ends in "-c" now sits in root beside the file c.
		assertEquals(1, root.listFiles((dir, name) -> name.endsWith("-c") && new File(dir, name).isDirectory()).length);

		// The hidden folder for c was moved out, and every database row was removed as its entry
		// was unhidden.
		assertFalse(new File(root, ".coasb").exists());
		assertTrue(db.getAllContent().isEmpty());
	}
}
