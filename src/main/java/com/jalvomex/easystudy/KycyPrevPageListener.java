/*
 * The reverse of KycyNextPageListener: the owner's shared cursor is moved here and its position
 * written to owner.id. The current clip is stopped, the five text fields are reloaded from the
 * row, and the word is played.
 */
package com.jalvomex.easystudy;

import android.view.View;

/**
 * Jumps 20 words back through the owner's cursor, wrapping past the start, then reloads and plays
 * that word.
 */
class KycyPrevPageListener implements View.OnClickListener {

    final Kycy owner;

    KycyPrevPageListener(Kycy kycy) {
        owner = kycy;
    }

    @Override
    public void onClick(View view) {
        // Positions 0 to 19 wrap. With 100 rows, position 5 goes to 100 + 5 - 20 = 85. At least 20
        // rows are needed to land in range.
        if (owner.myCursor.getPosition() - 19 <= 0) {
            owner.myCursor.moveToPosition(owner.myCursor.getCount() + owner.myCursor.getPosition() - 20);
        } else if (owner.myCursor.getPosition() - 19 > 0) {
            owner.myCursor.moveToPosition(owner.myCursor.getPosition() - 20);
        }
        owner.id = owner.myCursor.getPosition();
        owner.stopAudio();
        // The fields are cleared first, so word is appended to an empty string.
        owner.trimmed = "";
        owner.ph = "";
        owner.ex = "";
        owner.en = "";
        owner.ce = "";
        owner.trimmed += owner.myCursor.getString(owner.myCursor.getColumnIndex("word")).trim();
        // The phonetic is wrapped in slashes for display.
        owner.ph = "/" + owner.myCursor.getString(owner.myCursor.getColumnIndex("pt")).trim() + "/";
        owner.ex = owner.myCursor.getString(owner.myCursor.getColumnIndex("explain")).trim();
        owner.en = owner.myCursor.getString(owner.myCursor.getColumnIndex("eneg")).trim();
        owner.ce = owner.myCursor.getString(owner.myCursor.getColumnIndex("cneg")).trim();
        owner.wordView.setText(owner.trimmed);
        owner.explainView.setText(owner.ph + "\n" + owner.ex);
        owner.exampleView.setText(owner.en + "\n" + owner.ce);
        // Runs last, so the word is on screen when its sound starts.
        owner.playWordAudio(owner.trimmed);
    }
}
