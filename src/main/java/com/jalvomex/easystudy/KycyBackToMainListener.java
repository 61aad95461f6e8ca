/*
 * Each click runs the full exit sequence; the owner's cursor and database are closed first, so
 * nothing may read them after this runs.
 */
package com.jalvomex.easystudy;

import android.content.Intent;
import android.view.View;

/**
 * Closes the cursor, then the database, and cancels pending auto-play posts. It then opens
 * Easymain and finishes.
 */
class KycyBackToMainListener implements View.OnClickListener {

    final Kycy owner;

    KycyBackToMainListener(Kycy kycy) {
        owner = kycy;
    }

    @Override
    public void onClick(View view) {
        owner.myCursor.close();
        owner.myDatabase.close();
        owner.handler.removeCallbacks(owner.wordRunnable);
        owner.stopAudio();
        // Resets mute before progress is saved.
        owner.setMuted(false);
        owner.SavingPlayMode();
        Intent intent = new Intent(owner, Easymain.class);
        owner.startActivity(intent);
        // finish removes this screen from the back stack, so going back from Easymain does not
        // return here.
        owner.finish();
    }
}
