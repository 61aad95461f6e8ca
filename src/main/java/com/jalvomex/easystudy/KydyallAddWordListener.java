/*
 * Saves the Kydyall owner's current word into the ebook table unless an identical word is already
 * there. A LIKE query finds candidate rows and an exact comparison decides. Each outcome closes
 * the cursor and database and shows a toast.
 */
package com.jalvomex.easystudy;

import android.content.ContentValues;
import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

class KydyallAddWordListener implements View.OnClickListener {

    final Kydyall owner;

    KydyallAddWordListener(Kydyall kydyall) {
        owner = kydyall;
    }

    @Override
    public void onClick(View view) {
        owner.sparedb = owner.dbHelper.getWritableDatabase();
        String searchedWord = "";
        // LIKE without wildcards still matches ASCII letters case-insensitively, and a % or _
        // inside the word acts as a wildcard, so these rows are only candidates.
        Cursor searchCursor = owner.sparedb.rawQuery("select * from ebook where word like ? ", new String[]{owner.trimmed.trim()});
        if (searchCursor.getCount() >= 1) {
            searchCursor.moveToFirst();
            searchedWord = searchCursor.getString(searchCursor.getColumnIndex("word")).trim();
            // Stops at a row holding exactly the word; otherwise the last matching row's word
            // is kept.
            while (!searchedWord.equals(owner.trimmed.trim()) && searchCursor.moveToNext()) {
                searchedWord = searchCursor.getString(searchCursor.getColumnIndex("word")).trim();
            };
        };
        if (searchedWord.equals(owner.trimmed.trim())) {
            Toast.makeText(owner.getApplicationContext(), "已添加过啦!", Toast.LENGTH_SHORT).show();
            searchCursor.close();
            owner.sparedb.close();
        } else if (searchCursor.getCount() < 1 | !searchedWord.equals(owner.trimmed.trim())) {
            // Reached whenever no exact match was found, e.g. a stored "Apple" against "apple":
            // LIKE matches, equals fails, so a new row is inserted.
            ContentValues values = new ContentValues();
            values.put("word", owner.trimmed.trim());
            values.put("pt", owner.ph);
            values.put("explain", owner.ex);
            values.put("eneg", owner.en);
            values.put("cneg", owner.ce);
            owner.sparedb.insert("ebook", null, values);
            searchCursor.close();
            owner.sparedb.close();
            Toast.makeText(owner.getApplicationContext(), "成功添入生词库!", Toast.LENGTH_SHORT).show();
        };
    }
}
