/*
 * Keeps a one-table SQLite database of offer apps by package name and appId, with a scored flag.
 * queryPackages hands out a cursor over every package name, and queryFailedRecords turns the rows
 * still at 0 into AppRecord objects.
 */
package cn.melvono.vip.feng.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.melvono.vip.feng.model.AppRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The offers' apps that this device has downloaded, as the module's installer records them, and
 * whether each has earned its points (scored 1) or not yet (scored 0).
 */
public class PackageDbHelper extends SQLiteOpenHelper {

	public PackageDbHelper(Context context) {
		super(context, "devpackages.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// No key or unique rule: the same package may be stored twice, and queryFailedRecords then
		// returns it twice.
		db.execSQL("create table packages (packagename text, appid integer, scored integer)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public Cursor queryPackages() {
		// The caller owns this cursor and must close it.
		return getReadableDatabase().rawQuery("select packagename from packages", null);
	}

	public List queryFailedRecords() {
		List records = new ArrayList();
		Cursor cursor = getReadableDatabase().rawQuery(
				"select packagename, appid from packages where scored = 0", null);
		while (cursor.moveToNext())
			records.add(new AppRecord(cursor.getString(0), cursor.getInt(1)));
		cursor.close();
		// Closes the helper's database as well; the next query opens it again through
		// getReadableDatabase.
		close();
		return records;
	}
}
