/*
 * Replays the Kydyall owner's current word on click, stopping any audio first so playback starts
 * over.
 */
package com.jalvomex.easystudy;

import android.view.View;

class KydyallReviewWordListener implements View.OnClickListener {

    final Kydyall owner;

    KydyallReviewWordListener(Kydyall kydyall) {
        owner = kydyall;
    }

    @Override
    public void onClick(View view) {
        owner.stopAudio();
        owner.playWordAudio(owner.trimmed);
    }
}
