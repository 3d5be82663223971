/*
 * Robolectric tests for the Home file browser. Each test reaches Home through the real launch path
 * with the password turned off. Files are created in Robolectric's external storage directory. The
 * list adapter's items are then read to check ordering, navigation, hiding and whether the action
 * buttons show. Hiding is checked both on disk and in the database: a hidden entry is renamed to a
 * dot-prefixed name ending in "oasb".
 */
package com.norverio.ads.folderhider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.droid.folder.hider.secure.R;
import com.norverio.ads.folderhider.adapter.MultipleListChoiceAdapter;
import com.norverio.ads.folderhider.db.DatabaseOperation;
import com.norverio.ads.folderhider.prefs.Covert_Preference;
import com.norverio.ads.folderhider.utils.FileDetail;
import com.norverio.ads.folderhider.utils.InternetSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	private final File root = Environment.getExternalStorageDirectory();

	@Test
	public void browsesFoldersFirstAndGoesBackUp() throws Exception {
		new File(root, "a.txt").createNewFile();
		new File(root, "Music").mkdir();
		new File(root, "Music/song.mp3").createNewFile();
		new File(root, ".secret").mkdir();
		Home home = home();
		ListView list = (ListView) home.findViewById(R.id.listView);
		// Folders come first and dot-named entries are left out, so .secret is missing and Music
		// precedes a.txt.
		assertEquals(Arrays.asList("Music", "a.txt"), names(list));

		// Opening Music puts an up-entry at position 0 that points back at root, which pushes
		// song.mp3 to position 1.
		shadowOf(list).performItemClick(0);
		FileDetail up = adapter(list).getItem(0);
		assertEquals(R.drawable.directory_up, up.getIcon());
		assertEquals(root.getPath(), up.getOriginalPath());
		assertEquals("song.mp3", adapter(list).getItem(1).getName());

		// The first Back goes up to root. The second, at root, opens the exit dialog, and its Yes
		// finishes Home once the looper runs the click.
		home.onBackPressed();
		assertEquals(Arrays.asList("Music", "a.txt"), names(list));
		home.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
	}

	/**
	 * keep.txt already has a hidden twin, so hiding it must leave the existing .keep.txtoasb alone
	 * and keep keep.txt where it is.
	 */
	@Test
	public void hidesCheckedEntriesButNeverOverwrites() throws Exception {
		new File(root, "Photos").mkdir();
		new File(root, "notes.txt").createNewFile();
		new File(root, "keep.txt").createNewFile();
		new File(root, ".keep.txtoasb").createNewFile();
		Home home = home();
		ListView list = (ListView) home.findViewById(R.id.listView);
		View buttonLayout = home.findViewById(R.id.buttonLayout);
		assertEquals(View.GONE, buttonLayout.getVisibility());
		// All three listed rows are checked; .keep.txtoasb is dot-named, so it is not among them.
		for (int i = 0; i < 3; i++) {
			check(list, i);
		}
		assertEquals(View.VISIBLE, buttonLayout.getVisibility());

		home.findViewById(R.id.coveredButton).performClick();
		assertTrue(new File(root, ".Photosoasb").isDirectory());
		assertTrue(new File(root, ".notes.txtoasb").isFile());
		assertTrue(new File(root, "keep.txt").exists());
		// Only keep.txt stays listed, because its hide was refused while the other two were
		// renamed out of view.
		assertEquals(Arrays.asList("keep.txt"), names(list));
		DatabaseOperation db = new DatabaseOperation(home);
		db.open();
		List<String> recorded = new ArrayList<String>();
		for (FileDetail entry : db.getAllContent()) {
			recorded.add(entry.getCurrentPath());
		}
		// Rows hold the hidden paths in the order expected here, Photos then notes.txt, and there
		// is no row for keep.txt.
		assertEquals(Arrays.asList(root + "/.Photosoasb", root + "/.notes.txtoasb"), recorded);
	}

	@Test
	public void uncheckingEveryRowHidesTheButton() throws Exception {
		new File(root, "one.txt").createNewFile();
		new File(root, "two.txt").createNewFile();
		Home home = home();
		ListView list = (ListView) home.findViewById(R.id.listView);
		View buttonLayout = home.findViewById(R.id.buttonLayout);
		// Clicking rows 0, 1 and 0 again leaves only row 1 checked, because a second click on a
		// row unchecks it.
		int[] clicks = { 0, 1, 0 };
		for (int i : clicks) {
			check(list, i);
		}
		assertEquals(View.VISIBLE, buttonLayout.getVisibility());
		assertEquals(1, adapter(list).selectedList.size());
		// Unchecking the last checked row empties selectedList and hides the buttons again.
		check(list, 1);
		assertEquals(View.GONE, buttonLayout.getVisibility());
		assertTrue(adapter(list).selectedList.isEmpty());
	}

	@Test
	public void startsOnADeviceWithoutAMobileRadio() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Removing the mobile network info mimics a device with no mobile radio. Home must still
		// show its list, and InternetSetting must report no connection.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		Home home = home();
		assertTrue(home.findViewById(R.id.listView).isShown());
		assertFalse(new InternetSetting().isConnected(home));
	}

	// Home as a later start with the password turned off opens it.
	static Home home() throws Exception {
		// Marks the first start as done and turns the password off before launching, so the launch
		// path goes straight to Home; UnhideFileFolderActivityTest uses this too.
		Covert_Preference prefs = new Covert_Preference(RuntimeEnvironment.getApplication());
		prefs.saveInt("first_Time_Open", 1);
		prefs.saveBoolean("passwordState", false);
		return (Home) AppStart.launch();
	}

	// Clicks the check box of the row at the given position.
	private static void check(ListView list, int position) {
		// Builds a fresh row for that position rather than using the row on screen. This only
		// works if the adapter sets its check listener on every row it builds.
		adapter(list).getView(position, null, list).findViewById(R.id.hideCheckBox).performClick();
	}

	private static MultipleListChoiceAdapter adapter(ListView list) {
		return (MultipleListChoiceAdapter) list.getAdapter();
	}

	/**
	 * Names come from the adapter's items, not from the row views, so they are independent of what
	 * is drawn.
	 */
	private static List<String> names(ListView list) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			names.add(adapter(list).getItem(i).getName());
		}
		return names;
	}
}
