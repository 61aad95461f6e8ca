/*
 * Helper whose file name and version come from the caller; Gzdyall opens "neww.db" at version 1.
 */
package com.jalvomex.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The new-words book: table ebook, with the word databases' columns. Its rows are edited and
 * deleted by id; AUTOINCREMENT keeps the sqlite_sequence row that clearing the book resets.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	public DatabaseHelper(Context context, String name, CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Columns after id have no declared type, so SQLite stores whatever value is given.
		db.execSQL("create table ebook(id INTEGER PRIMARY KEY AUTOINCREMENT, word, pt, explain, eneg, cneg)");
	}

	/**
	 * Empty: raising the version changes nothing in the stored table.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
