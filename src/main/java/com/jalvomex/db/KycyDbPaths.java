/*
 * Sets the shared dbDir for kycy.db so Kycy can open it by path.
 */
package com.jalvomex.db;

import android.content.Context;

/**
 * Copies kycy.db from assets on first run; Kycy opens it in dbDir.
 */
public class KycyDbPaths extends AssetDatabases {
	/** The app's database folder, once init has run. */
	public static String dbDir;

	public KycyDbPaths(Context context) {
		super(context, "kycy.db");
	}

	@Override
	public void init(Context context) {
		super.init(context);
		// Static; it stays null until some instance's init runs.
		dbDir = folder;
	}
}
