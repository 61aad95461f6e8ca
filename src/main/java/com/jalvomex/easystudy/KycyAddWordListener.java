/*
 * Stops auto-play, opens a writable handle from owner.dbHelper and looks up the owner's current
 * word. It then either reports that the word is stored or inserts a row built from the owner's
 * five text fields. Auto-play is not restarted afterwards, and the clicked view is ignored.
 */
package com.jalvomex.easystudy;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

/**
 * Adds the owner's current word, with phonetic, meaning and both examples, to the ebook table
 * unless an exact match is already stored. The cursor and database are closed in both branches.
 */
class KycyAddWordListener implements View.OnClickListener {

    /**
     * The Kycy screen whose handler, dbHelper and word fields this listener reads.
     */
    final Kycy owner;

    KycyAddWordListener(Kycy kycy) {
        owner = kycy;
    }

    @Override
    public void onClick(View view) {
        // Stops auto-play so the word being added stays on screen.
        owner.handler.removeCallbacks(owner.wordRunnable);
        SQLiteDatabase db = owner.dbHelper.getWritableDatabase();
        // Keeps its initial value when no row matches.
        String searchedWord = "";
        // LIKE with no wildcard matches the whole trimmed word, and SQLite's LIKE ignores ASCII
        // case.
        Cursor searchCursor = db.rawQuery("select * from ebook where word like ? ", new String[]{owner.trimmed.trim()});
        if (searchCursor.getCount() >= 1) {
            searchCursor.moveToFirst();
            // With stored rows "Apple" then "apple" and current word "apple", both rows match the
            // LIKE; the first read gives "Apple", and the loop moves on and stops at "apple".
            searchedWord = searchCursor.getString(searchCursor.getColumnIndex("word")).trim();
            // Stops at a row holding exactly the word; otherwise the last matching row's word
            // is kept.
            while (!searchedWord.equals(owner.trimmed.trim()) && searchCursor.moveToNext()) {
                searchedWord = searchCursor.getString(searchCursor.getColumnIndex("word")).trim();
            };
        };
        // This is an exact, case-sensitive compare. A stored row that differs only in case does
        // not count as a duplicate.
        if (searchedWord.equals(owner.trimmed.trim())) {
            Toast.makeText(owner.getApplicationContext(), "已添加过啦!", Toast.LENGTH_SHORT).show();
            searchCursor.close();
            db.close();
        } else if (searchCursor.getCount() < 1 | !searchedWord.equals(owner.trimmed.trim())) {
            ContentValues values = new ContentValues();
            values.put("word", owner.trimmed.trim());
            // Phonetic is stored as the owner holds it, including the slashes added for display.
            values.put("pt", owner.ph);
            values.put("explain", owner.ex);
            values.put("eneg", owner.en);
            values.put("cneg", owner.ce);
            db.insert("ebook", null, values);
            searchCursor.close();
            db.close();
            Toast.makeText(owner.getApplicationContext(), "成功添入生词库!", Toast.LENGTH_SHORT).show();
        };
    }
}
