/*
 * Saves the word currently shown in Gkcy into the ebook table of its dbHelper database. It skips
 * the insert when a row with exactly that trimmed word already exists, and reports either outcome
 * with a short toast.
 */
package com.jalvomex.easystudy;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

class AddWordListener implements View.OnClickListener {

	final Gkcy activity;

	AddWordListener(Gkcy gkcy) {
		this.activity = gkcy;
	}
	

	@Override
	public void onClick(View v) {
		SQLiteDatabase db = activity.dbHelper.getWritableDatabase();

		String sql = "select * from ebook where word like ? ";
		// LIKE with no wildcard in the bound word works as a case-insensitive equality test in
		// SQLite for ASCII letters, so a search for "apple" also returns a row holding "Apple".
		Cursor cursor = db.rawQuery(sql, new String[] { activity.word.trim() });

		String test = "";
		boolean hasRow = false;
		if (cursor.getCount() >= 1) {
			cursor.moveToFirst();
			hasRow = true;
			test = cursor.getString(cursor.getColumnIndex("word")).trim();
			// Stops at a row holding exactly the word; otherwise the last matching row's word
			// is kept.
			while (!test.equals(activity.word.trim()) && cursor.moveToNext()) {
				test = cursor.getString(cursor.getColumnIndex("word")).trim();

			}
		}
		// The exact, case-sensitive comparison decides the outcome. With "Apple" stored and
		// "apple" shown, test ends as "Apple", this check fails, and a new row is added.
		if (test.equals(activity.word.trim())) {
			// An empty trimmed word equals the initial value of test, so it takes this branch even
			// when no row matched.
			Toast.makeText(activity.getApplicationContext(), "已添加过啦!", Toast.LENGTH_SHORT).show();
			cursor.close();
			db.close();
		} else if (test.equals(activity.word.trim()) ? false : true
				| ((hasRow ? false : true) ? true : false)) {
			// Only reached when test differs from the word, so the condition above evaluates to
			// true. The row stores the trimmed word, but the phonetic, explanation and example
			// fields are stored as they are.
			ContentValues values = new ContentValues();
			values.put("word", activity.word.trim());
			values.put("pt", activity.phonetic);
			values.put("explain", activity.explanation);
			values.put("eneg", activity.exampleEnglish);
			values.put("cneg", activity.exampleChinese);
			db.insert("ebook", null, values);
			cursor.close();
			db.close();
			Toast.makeText(activity.getApplicationContext(), "成功添入生词库!", Toast.LENGTH_SHORT).show();
		}
	}
	

}
