package com.norverio.ads.folderhider.db;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norverio.ads.folderhider.utils.FileDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper over the hidden-entries table. open() must be called before any insert, delete or query,
 * and close() releases the helper.
 */
public class DatabaseOperation {

	// Database fields
	private SQLiteDatabase database;
	private DatabaseOpenHelper dbHelper;
	/**
	 * Order matters: parseContent reads by index, so 1 is name, 2 original path, 3 current path
	 * and 4 icon id. Index 0, the row id, is never read.
	 */
	private String[] COLUMNS_NAME = { DatabaseOpenHelper.ID,
			DatabaseOpenHelper.NAME, DatabaseOpenHelper.ORIGINAL_PATH,
			DatabaseOpenHelper.CURRENT_PATH,DatabaseOpenHelper.ICON_ID, };

	public DatabaseOperation(Activity context) {
		dbHelper = new DatabaseOpenHelper(context);
	}

	public void open() {
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}

	/**
	 * Insert a hidden file/folder entry in Database
	 * 
	 * @return row id of the new entry, or -1 on error
	 */
	public long addContent(String name, String originalPath,
			String currentPath,int iconId) {
		ContentValues values = new ContentValues();
		values.put(DatabaseOpenHelper.NAME, name);
		values.put(DatabaseOpenHelper.ORIGINAL_PATH, originalPath);
		values.put(DatabaseOpenHelper.CURRENT_PATH, currentPath);
		values.put(DatabaseOpenHelper.ICON_ID, iconId);
		return database.insert(DatabaseOpenHelper.FILES_FOLDERS, null, values);
	}

	/**
	 * Delete entries in Database by original path
	 * 
	 * @param originalPath
	 * @return number of rows deleted
	 */
	public int deleteContent(String originalPath) {
		// Removes every row with this original path, so duplicates go together; returns 0 when
		// none match.
		return database.delete(DatabaseOpenHelper.FILES_FOLDERS,
				DatabaseOpenHelper.ORIGINAL_PATH + "=?",
				new String[] { String.valueOf(originalPath) });
	}

	/**
	 * get all entries from Database
	 * 
	 * @return
	 */
	public List<FileDetail> getAllContent() {
		List<FileDetail> content = new ArrayList<FileDetail>();
		Cursor cursor = database.query(DatabaseOpenHelper.FILES_FOLDERS,
				COLUMNS_NAME, null, null, null, null, null);
		// On an empty table moveToFirst leaves the cursor after the last row, so the loop never
		// runs and an empty list is returned.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			content.add(parseContent(cursor));
			cursor.moveToNext();
		}
		// Make sure to close the cursor
		cursor.close();
		return content;
	}



	/**
	 * Parse FileDetail From Cursor
	 * 
	 * @param cursor
	 * @return
	 */
	public FileDetail parseContent(Cursor cursor) {
		String name = cursor.getString(1);
		String originalPath = cursor.getString(2);
		String currentPath = cursor.getString(3);
		int iconId=cursor.getInt(4);
		// Entries loaded from the table always start unselected.
		return (new FileDetail(name, originalPath, currentPath, false,iconId));
	}

}
