/*
 * For a Kycy owner, stops audio and then plays its current trimmed word again on each click.
 */
package com.jalvomex.easystudy;

import android.view.View;

class ReviewWordListener implements View.OnClickListener {

    final Kycy owner;

    ReviewWordListener(Kycy kycy) {
        owner = kycy;
    }

    @Override
    public void onClick(View view) {
        owner.stopAudio();
        owner.playWordAudio(owner.trimmed);
    }
}
