/*
 * Moves the owner's shared cursor directly rather than through showNext, then writes its position
 * to owner.id and stops the current clip. It reloads the five text fields from the new row, fills
 * the three views and plays the word.
 */
package com.jalvomex.easystudy;

import android.view.View;

/**
 * Jumps 20 words forward, wrapping past the end, then reloads and plays that word.
 */
class KycyNextPageListener implements View.OnClickListener {

    final Kycy owner;

    KycyNextPageListener(Kycy kycy) {
        owner = kycy;
    }

    @Override
    public void onClick(View view) {
        // The last 20 positions wrap. With 100 rows, position 90 goes to 20 - (100 - 90) = 10, and
        // position 80 goes to 0.
        if (owner.myCursor.getPosition() >= owner.myCursor.getCount() - 20) {
            owner.myCursor.moveToPosition(20 - (owner.myCursor.getCount() - owner.myCursor.getPosition()));
        } else if (owner.myCursor.getPosition() < owner.myCursor.getCount() - 20) {
            owner.myCursor.moveToPosition(owner.myCursor.getPosition() + 20);
        }
        // Position stays 0-based here.
        owner.id = owner.myCursor.getPosition();
        owner.stopAudio();
        owner.trimmed = "";
        owner.ph = "";
        owner.ex = "";
        owner.en = "";
        owner.ce = "";
        // trimmed was emptied just above, so += leaves only the new row's word.
        owner.trimmed += owner.myCursor.getString(owner.myCursor.getColumnIndex("word")).trim();
        // The phonetic is wrapped in slashes for display.
        owner.ph = "/" + owner.myCursor.getString(owner.myCursor.getColumnIndex("pt")).trim() + "/";
        owner.ex = owner.myCursor.getString(owner.myCursor.getColumnIndex("explain")).trim();
        owner.en = owner.myCursor.getString(owner.myCursor.getColumnIndex("eneg")).trim();
        owner.ce = owner.myCursor.getString(owner.myCursor.getColumnIndex("cneg")).trim();
        owner.wordView.setText(owner.trimmed);
        owner.explainView.setText(owner.ph + "\n" + owner.ex);
        owner.exampleView.setText(owner.en + "\n" + owner.ce);
        // Runs after the views are filled, so the new word is on screen when its sound starts.
        owner.playWordAudio(owner.trimmed);
    }
}
