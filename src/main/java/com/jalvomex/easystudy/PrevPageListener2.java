package com.jalvomex.easystudy;

import android.view.View;

/**
 * Jumps 20 words back through the owner's cursor, wrapping past the start, then reloads and plays
 * that word.
 */
class PrevPageListener2 implements View.OnClickListener {

    final Kycy owner;

    PrevPageListener2(Kycy kycy) {
        owner = kycy;
    }

    @Override
    public void onClick(View view) {
        // Positions 0 to 19 wrap. With 100 rows, position 5 goes to 100 + 5 - 20 = 85. At least 20
        // rows are needed to land in range.
        if (owner.cursor.getPosition() - 19 <= 0) {
            owner.cursor.moveToPosition(owner.cursor.getCount() + owner.cursor.getPosition() - 20);
        } else if (owner.cursor.getPosition() - 19 > 0) {
            owner.cursor.moveToPosition(owner.cursor.getPosition() - 20);
        }
        owner.position = owner.cursor.getPosition();
        owner.stopAudio();
        // The fields are cleared first, so word is appended to an empty string.
        owner.word = "";
        owner.phonetic = "";
        owner.explain = "";
        owner.englishExample = "";
        owner.chineseExample = "";
        owner.word += owner.cursor.getString(owner.cursor.getColumnIndex("word")).trim();
        // The phonetic is wrapped in slashes for display.
        owner.phonetic = "/" + owner.cursor.getString(owner.cursor.getColumnIndex("pt")).trim() + "/";
        owner.explain = owner.cursor.getString(owner.cursor.getColumnIndex("explain")).trim();
        owner.englishExample = owner.cursor.getString(owner.cursor.getColumnIndex("eneg")).trim();
        owner.chineseExample = owner.cursor.getString(owner.cursor.getColumnIndex("cneg")).trim();
        owner.wordView.setText(owner.word);
        owner.explainView.setText(owner.phonetic + "\n" + owner.explain);
        owner.exampleView.setText(owner.englishExample + "\n" + owner.chineseExample);
        owner.playWordAudio(owner.word);
    }
}
