/*
 * Sets the shared dbDir for three word databases so screens can open them by path.
 */
package com.jalvomex.db;

import android.content.Context;

/**
 * Copies the other word databases from assets on first run: kyall.db (Kydyall), gzall.db
 * (Gzdyall) and allw.db (Search), all opened in dbDir.
 */
public class ExtraDbPaths extends AssetDatabases {
	/** The app's database folder, once init has run. */
	public static String dbDir;

	public ExtraDbPaths(Context context) {
		super(context, "kyall.db", "gzall.db", "allw.db");
	}

	@Override
	public void init(Context context) {
		super.init(context);
		// Static so activities can read it; it stays null until some instance's init runs.
		dbDir = folder;
	}
}
