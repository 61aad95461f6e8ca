package com.jalvomex.easystudy;

import android.view.View;

/**
 * Jumps 20 words forward, wrapping past the end, then reloads and plays that word.
 */
class NextPageListener2 implements View.OnClickListener {

    final Kycy owner;

    NextPageListener2(Kycy kycy) {
        owner = kycy;
    }

    @Override
    public void onClick(View view) {
        // The last 20 positions wrap. With 100 rows, position 90 goes to 20 - (100 - 90) = 10, and
        // position 80 goes to 0.
        if (owner.cursor.getPosition() >= owner.cursor.getCount() - 20) {
            owner.cursor.moveToPosition(20 - (owner.cursor.getCount() - owner.cursor.getPosition()));
        } else if (owner.cursor.getPosition() < owner.cursor.getCount() - 20) {
            owner.cursor.moveToPosition(owner.cursor.getPosition() + 20);
        }
        // Position stays 0-based here.
        owner.position = owner.cursor.getPosition();
        owner.stopAudio();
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
