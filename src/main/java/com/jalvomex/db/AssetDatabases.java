/*
 * init must run before copyDatabase: it sets folder to the parent of the first name's database
 * path, and every name is copied into that folder.
 */
package com.jalvomex.db;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies word databases from assets into the app's database folder on first run. Once a file is
 * there, copying it again does nothing.
 */
class AssetDatabases {
	private final Context context;
	private final String[] names;
	/** The app's database folder, set by init. */
	String folder;

	AssetDatabases(Context context, String... names) {
		this.context = context;
		this.names = names;
	}

	public void init(Context context) {
		File dir = context.getDatabasePath(names[0]).getParentFile();
		dir.mkdirs();
		folder = dir.getPath();
	}

	public void copyDatabase() {
		for (String name : names) {
			// An existing file is never checked or replaced, even if the asset has changed.
			File file = new File(folder, name);
			if (file.exists()) {
				continue;
			}
			// Written under another name first, so a broken copy is not taken for a done one.
			File part = new File(folder, name + ".part");
			try {
				InputStream in = context.getAssets().open(name);
				// A .part left by a failed run is truncated here and written again.
				OutputStream out = new FileOutputStream(part);
				byte[] buffer = new byte[8192];
				int count;
				while ((count = in.read(buffer)) > 0) {
					out.write(buffer, 0, count);
				}
				out.close();
				in.close();
				part.renameTo(file);
			} catch (IOException e) {
				// A failed copy is only logged; the loop goes on with the next name.
				e.printStackTrace();
			}
		}
	}
}
