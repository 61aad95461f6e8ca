/*
 * Saves the word shown on the unit screen into the ebook table, unless a row with the same trimmed
 * word is already there. The click opens a writable handle in the activity's spareDatabase field
 * and looks up matching rows. It then either toasts that the word was added before, or inserts the
 * word with the activity's phonetic, explanation and two example fields. Both branches close the
 * cursor and the handle before returning.
 */
package com.jalvomex.easystudy;

import android.content.ContentValues;
import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

//生词本按钮监听器
class AddWordClickListener implements View.OnClickListener
{
    /**
     * Activity whose word fields and database helper are read on every click.
     */
    final Gzdyall activity;

    AddWordClickListener(Gzdyall activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.spareDatabase = activity.dbHelper.getWritableDatabase();
        // Stays empty when no row matches.
        String word = "";
        // The pattern is the bare trimmed word, so SQLite's LIKE matches it ignoring ASCII letter
        // case; the loop below then looks for an exact match.
        Cursor dbCursor = activity.spareDatabase.rawQuery("select * from ebook where word like ? ", new String[]{activity.currentWord.trim()});
        if(dbCursor.getCount() >= 1)
        {
            dbCursor.moveToFirst();
            word = dbCursor.getString(dbCursor.getColumnIndex("word")).trim();
            // Stops at a row holding exactly the word; otherwise the last matching row's word
            // is kept.
            while(!word.equals(activity.currentWord.trim()) && dbCursor.moveToNext())
                word = dbCursor.getString(dbCursor.getColumnIndex("word")).trim();
        }
        // The compare is case-sensitive against the trimmed current word.
        if(word.equals(activity.currentWord.trim()))
        {
            Toast.makeText(activity.getApplicationContext(),"已添加过啦!",Toast.LENGTH_SHORT).show();
            dbCursor.close();
            activity.spareDatabase.close();
        }
        else if(((dbCursor.getCount() < 1) | (!(word.equals(activity.currentWord.trim())))))
        {
            // Column values come from the fields filled when the word was last shown.
            ContentValues values = new ContentValues();
            values.put("word",activity.currentWord.trim());
            values.put("pt",activity.phonetic);
            values.put("explain",activity.explanation);
            values.put("eneg",activity.exampleEn);
            values.put("cneg",activity.exampleCn);
            activity.spareDatabase.insert("ebook",null,values);
            dbCursor.close();
            activity.spareDatabase.close();
            Toast.makeText(activity.getApplicationContext(),"成功添入生词库!",Toast.LENGTH_SHORT).show();
        }
    }
}
