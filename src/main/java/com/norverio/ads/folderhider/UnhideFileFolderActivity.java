package com.norverio.ads.folderhider;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.norverio.ads.folderhider.adapter.UnhideFileFolderAdapter;
import com.norverio.ads.folderhider.db.DatabaseOperation;
import com.norverio.ads.folderhider.dialog.ConfirmDialog;
import com.norverio.ads.folderhider.utils.AdsManager;
import com.norverio.ads.folderhider.utils.FileDetail;
import com.droid.folder.hider.secure.R;

import java.io.File;
import java.util.ArrayList;

public class UnhideFileFolderActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {

	// ArrayList to show the data
	private ArrayList<FileDetail> fileDetail;
	/**
	 * Null until the first item click; rebuilt from the checked positions on every click.
	 */
	private ArrayList<FileDetail> selectedList;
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
	 * Lists every row returned by db.getAllContent().
	 */
	private UnhideFileFolderAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Create the view
		setContentView(R.layout.multiple_choice_listview);
		// Activate the up button
		getActionBar().setDisplayHomeAsUpEnabled(true);

		// Display the Ad
		AdsManager.onCreateAd(UnhideFileFolderActivity.this);

		getActionBar().setHomeButtonEnabled(true);
		// Capture the multiple choice ListView
		listView = (ListView) findViewById(R.id.listView);
		buttonLayout = (LinearLayout) findViewById(R.id.buttonLayout);
		// Capture the button
		coveredButton = (Button) findViewById(R.id.coveredButton);
		// Set the onItemClickListener
		listView.setOnItemClickListener(this);
		// Set the onClickListener
		coveredButton.setOnClickListener(this);
		// Change the button's text
		coveredButton.setText(getString(R.string.unCovertItems));
		// Initialize the database
		db = new DatabaseOperation(this);
		// The database stays open for the life of this activity, since showFiles and ConfirmDialog
		// both use it.
		db.open();

		// Activate the choice mode Multiple
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		// The items don't take the focus
		listView.setItemsCanFocus(false);

		init();

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Any menu item, including the up button, closes this screen.
		finish();
		return true;
	}

	private void init() {

		// Get all the files from the database
		fileDetail = (ArrayList<FileDetail>) db.getAllContent();
		// Put the data in the listviews
		adapter = new UnhideFileFolderAdapter(this, fileDetail);
		// Set the adapter for the ListView
		listView.setAdapter(adapter);
		// If the number of files is lower than 1
		if (fileDetail.size() < 1) {
			// Put the no_content image
			listView.setBackgroundResource(R.drawable.no_content);
		} else {
			listView.setBackgroundResource(android.R.color.white);
		}
	}

	@Override
	public void onClick(View v) {

		// The button only becomes visible after a click has filled selectedList.
		for (int i = 0; i < selectedList.size(); i++) {
			showFiles(selectedList.get(i));
		}
		try {

			// Waits one second on the UI thread, then reloads from the database, so only rows that
			// were deleted drop out of the list.
			Thread.sleep(1000);
			init();
			buttonLayout.setVisibility(View.GONE);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Method that will be called when we want to unhide a file
	 */
	public void showFiles(FileDetail fileDetail) {
		// Get the covered directory
		File currentDir = new File(fileDetail.getCurrentPath());

		// Original Directory
		File destinationDir = new File(fileDetail.getOriginalPath());

		// If the folder with the same name in the original directory exist
		if (destinationDir.exists()) {
			// Create an ConfirmDialog to rename the file or cancel the
			// operation
			new ConfirmDialog().showConfirmDialog(UnhideFileFolderActivity.this, currentDir, destinationDir, db);

		} else {
			// Rename the file
			boolean renamed = currentDir.renameTo(destinationDir);
			// Refresh the SDCard
			refreshMedia(destinationDir);
			// The database row, keyed by original path, is deleted only when the rename succeeds.
			// A failed rename keeps the item listed.
			if (renamed)
				db.deleteContent(fileDetail.getOriginalPath());
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		selectedList = new ArrayList<FileDetail>();

		// The array also holds positions that were checked and then unchecked, with the value
		// false, so valueAt filters them out.
		SparseBooleanArray checkedItemPositions = listView.getCheckedItemPositions();
		int itemCount = checkedItemPositions.size();

		for (int i = 0; i < itemCount; i++) {

			if (checkedItemPositions.valueAt(i)) {

				FileDetail itemAtPosition = (FileDetail) listView.getItemAtPosition(checkedItemPositions.keyAt(i));
				selectedList.add(itemAtPosition);

			}
		}

		// The unhide button is shown only while at least one item is checked.
		if (selectedList.size() > 0) {
			buttonLayout.setVisibility(View.VISIBLE);

		} else {
			buttonLayout.setVisibility(View.GONE);
		}

	}

	public void refreshMedia(File file) {
		// From API 19 the given path is scanned by itself; older versions re-announce it as
		// mounted.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			// scan files individually
			Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			mediaScanIntent.setData(Uri.fromFile(file));
			sendBroadcast(mediaScanIntent);

		} else {

			sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file)));

		}

	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		AdsManager.onResumeAd(this, R.id.adView);
	}

	// Close the DataBase opened in onCreate
	@Override
	protected void onDestroy() {
		db.close();
		super.onDestroy();
	}

}
