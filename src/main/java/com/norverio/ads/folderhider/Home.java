package com.norverio.ads.folderhider;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.norverio.ads.folderhider.adapter.MultipleListChoiceAdapter;
import com.norverio.ads.folderhider.db.DatabaseOperation;
import com.norverio.ads.folderhider.dialog.ExitDialog;
import com.norverio.ads.folderhider.prefs.Covert_Preference;
import com.norverio.ads.folderhider.utils.AdsManager;
import com.norverio.ads.folderhider.utils.FileDetail;
import com.norverio.ads.folderhider.utils.FileHider;
import com.norverio.ads.folderhider.utils.SetRecoveryPin;
import com.droid.folder.hider.secure.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/*
 * This is the principal class of Covert
 * In this class we can choose the files
 * that we want to cover or hide
 */

public class Home extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

	// ArrayList to show the data
	private ArrayList<FileDetail> fileDetail;
	// File that point to the current directory
	public File currentDir;
	// ListView to show the list of directories and files
	private ListView listView;
	// LinearLayout that contains the button
	public LinearLayout buttonLayout;
	// Button to perform the covered operation
	private Button coveredButton;
	// Object that control the operations with the DataBase
	private DatabaseOperation db;
	/**
	 * Rebuilt on every fill(); onClick reads the selection held by the most recent instance.
	 */
	private MultipleListChoiceAdapter adapter;
	// Object that controls the "GET" and "PUT" operation in the preferences file
	private Covert_Preference prefs;

	/**
	 * currentDir is not set here; onResume sets it to the storage root and fills the list before
	 * the first click can read it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Set the view
		setContentView(R.layout.activity_home);
		// Initialize preferences
		prefs = new Covert_Preference(this);
		AdsManager.onCreateAd(Home.this);
		// Capture the elements in the xml layout
		listView = (ListView) findViewById(R.id.listView);
		// The adapter receives this layout so it can show or hide the button as items are checked.
		buttonLayout = (LinearLayout) findViewById(R.id.buttonLayout);
		coveredButton = (Button)findViewById(R.id.coveredButton);

		// Set the listener to the ListView
		listView.setOnItemClickListener(this);
		// Initialize the DataBase
		db = new DatabaseOperation(this);
		// Open the DataBase
		db.open();
		// Set the listener to the covered Button
		coveredButton.setOnClickListener(this);

	}

	// Inflate the menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.hide_files_folder, menu);
		return true;
	}

	// Manage the action bar items
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();
		// If we press the settings option
		if (id == R.id.action_settings) {
			
			AdsManager.onCreateAd(Home.this);
			// We initialize the popup menu
			PopupMenu popup = new PopupMenu(Home.this, findViewById(R.id.action_settings));
			// Inflate the change menu
			popup.getMenuInflater().inflate(R.menu.change_menu,popup.getMenu());

			MenuItem passwordState = popup.getMenu().findItem(R.id.passwordState);
			// A missing preference counts as true, so the password stays on until the user turns
			// it off.
			passwordState.setChecked(prefs.getBoolean("passwordState", true));

			popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
				public boolean onMenuItemClick(MenuItem item) {
					switch (item.getItemId()) {
					// If we change the state of the Password
					case R.id.passwordState:
						// Save in the preferences file
						prefs.saveBoolean("passwordState", !prefs.getBoolean("passwordState", true));
						break;
					case R.id.changePassword:
						// create a new ChangePasswordActivity
						startActivity(new Intent(Home.this, ChangePasswordActivity.class));
						break;
					case R.id.pinRecovery:
						new SetRecoveryPin(Home.this, prefs).prepareAlertDialog();
						break;
					default:
						break;
					}
					// return the value
					return true;
				}
			});
			// Show the popup menu
			popup.show();

		} else if(id == R.id.action_view) {
			
			startActivity(new Intent(this, UnhideFileFolderActivity.class));
			
		}
		// Every item counts as handled, including ones not matched above.
		return true;
	}

	// Overwrite the onBackPressed() method
	@Override
	public void onBackPressed() {
		// Hide the buttonLayout
		buttonLayout.setVisibility(View.GONE);
		// If the current directory is equal to the SDCard
		if (currentDir.getPath().equalsIgnoreCase(Environment.getExternalStorageDirectory().getPath())) {
			// Show the exit Dialog
			new ExitDialog().showExitDialog(Home.this);
		} else {
			// Take the parent path of the current directory
			currentDir = new File(currentDir.getParent());
			// Fill the listView again
			fill(currentDir);
		}
	}

	/**
	 * Method that fill the ArrayList of FileDetail Objects
	 * */
	public void fill(File f) {
		// get the content of the current directory
		File[] dirs = f.listFiles();
		// Initialize the arrayList
		fileDetail = new ArrayList<FileDetail>();

		// Plain files are gathered apart so that, after the addAll below, all folders come before
		// all files.
		List<FileDetail> plainFiles = new ArrayList<FileDetail>();
		try {
			// for every dir
			for (File file : dirs) {
				// get the name of the file
				String name = file.getName();
				// If the file is a directory and isn't hide
				if (file.isDirectory() && !name.startsWith(".")) {
					// Get the number of files in this folder
					File[] files = file.listFiles();
					// listFiles() gives null for an unreadable folder, so its count stays at 0.
					int numFiles = 0;
					if (files != null) {
						numFiles = files.length;

					}

					// Take the number of items
					String s = String.valueOf(numFiles);

					String items = "";
					if (numFiles == 0) {
						// Equals the items string
						items = s + " item";
					} else {
						items = s + " items";
					}

					// Add the FileDetail to the ArrayList
					fileDetail.add(new FileDetail(file.getName(), file.getAbsolutePath(), R.drawable.directory_icon,
							false));

				}
				// If this file isn't hide
				else if (!file.getName().startsWith(".", 0)) {
					// Add the FileDetail to the ArrayList
					plainFiles.add(new FileDetail(file.getName(), file.getAbsolutePath(), R.drawable.file_icon, false));
				}
			}
		}
		// listFiles() returns null for directories that can't be read
		catch (Exception e) {
		}
		// Appending the files after the folders keeps folders at the top of the list.
		fileDetail.addAll(plainFiles);

		// if the current directory isn't the SDcard
		if (!f.getPath().equalsIgnoreCase(Environment.getExternalStorageDirectory().getPath())) {
			// add the ../ path that point to the parent directory
			fileDetail.add(0,
					new FileDetail(currentDir.getAbsolutePath(), f.getParent(), R.drawable.directory_up, false));
		}

		// initialize the MultipleListChoiceAdapter
		adapter = new MultipleListChoiceAdapter(this, R.layout.multiple_choice_item, fileDetail, buttonLayout);

		// Set the adapter to the ListView
		listView.setAdapter(adapter);
		// Outside the root the up entry is always present, so size 1 there means an empty folder.
		// At the root there is no up entry, so a single real entry also gets the no_content
		// background.
		if (fileDetail.size() < 2) {
			listView.setBackgroundResource(R.drawable.no_content);
		} else {
			listView.setBackgroundResource(android.R.color.white);
		}

	}

	// When we press some button to hide the files and folder
	@Override
	public void onClick(View v) {
		// Each selected entry is hidden in turn, and the result is stored through db.
		FileHider fileHider = new FileHider(Home.this, db);
		for (int i = 0; i < adapter.selectedList.size(); i++) {
			fileHider.hideFiles(adapter.selectedList.get(i));
		}
		buttonLayout.setVisibility(View.GONE);
		try {
			refreshMedia();
			// Waits one second on the UI thread before listing the folder again, so the screen is
			// frozen for that second.
			Thread.sleep(1000);
			fill(currentDir);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

	}

	// OnItemClick listener of the ListView
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		// Get the directory of the clicked entry
		currentDir = new File(adapter.getItem(index).getOriginalPath());
		// If the current directory is a directory
		if (currentDir.isDirectory()) {
			// Fill the current directory
			fill(currentDir);
			// Hide the buttonLayout that contains the button
			buttonLayout.setVisibility(View.GONE);
		} else {
			// Clicking a plain file leaves currentDir on the folder being shown, so back
			// navigation still goes up from there.
			currentDir = new File(currentDir.getParent());
		}
	}

	/**
	 * Each resume resets to the storage root, so coming back from another screen loses the browsed
	 * folder.
	 */
	@Override
	public void onResume() {
		// fill the ListView
		currentDir = new File(Environment.getExternalStorageDirectory().getPath());
		fill(currentDir);
		AdsManager.onResumeAd(Home.this, R.id.adView);
		super.onResume();

	}

	// Close the DataBase opened in onCreate
	@Override
	protected void onDestroy() {
		db.close();
		super.onDestroy();
	}

	public void refreshMedia() {
		// Below API 19 the whole storage is re-announced as mounted; from 19 on a scan broadcast
		// is sent for the storage root path instead.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {

			sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://"
					+ Environment.getExternalStorageDirectory())));

		} else {
			// scan the storage directory
			Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			mediaScanIntent.setData(Uri.parse("file://" + Environment.getExternalStorageDirectory()));
			sendBroadcast(mediaScanIntent);

		}

	}

}
