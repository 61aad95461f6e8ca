/*
 * Sets the shared dbDir for gkcy.db so Gkcy can open it by path.
 */
package com.jalvomex.db;

import android.content.Context;

/**
 * Copies gkcy.db from assets on first run; Gkcy opens it in dbDir.
 */
public class GkcyDbPaths extends AssetDatabases {
	/** The app's database folder, once init has run. */
	public static String dbDir;

	public GkcyDbPaths(Context context) {
		super(context, "gkcy.db");
	}

	@Override
	public void init(Context context) {
		super.init(context);
		// Static; it stays null until some instance's init runs.
		dbDir = folder;
	}
}
