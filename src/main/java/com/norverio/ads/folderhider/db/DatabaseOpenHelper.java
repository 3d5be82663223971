/*
 * Creates the SQLite database that records hidden files and folders in a single table. Each row
 * holds the display name, the path before hiding, the path after hiding and an icon resource id.
 */
package com.norverio.ads.folderhider.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseOpenHelper extends SQLiteOpenHelper {
	public static final int DATABASE_VERSION = 1;
	public static final String DATABASE_NAME = "FolderHider.db";
	public static final String FILES_FOLDERS = "Folder_Hider";
	// Column Names
	public static final String ID = "_id";
	public static final String NAME = "_name";
	public static final String ORIGINAL_PATH = "_original_path";
	public static final String CURRENT_PATH = "_current_path";
	public static final String ICON_ID = "_icon_id";
	/**
	 * `_id` autoincrements; the other four columns are `NOT NULL`, so an insert missing any of
	 * them fails.
	 */
	private static final String FILES_FOLDERS_CREATE = "create table "
			+ FILES_FOLDERS + "(" + ID
			+ " integer primary key autoincrement, " + NAME
			+ " text not null, " + ORIGINAL_PATH + " text not null, "
			+ CURRENT_PATH + " text not null," + ICON_ID + " integer not null);";
	
	public DatabaseOpenHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(FILES_FOLDERS_CREATE);
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops the table and recreates it empty, losing every recorded hidden
		// entry.
		db.execSQL("DROP TABLE IF EXISTS " + FILES_FOLDERS);
		onCreate(db);
	}
	
	
	
}
