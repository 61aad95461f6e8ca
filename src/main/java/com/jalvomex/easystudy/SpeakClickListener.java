package com.jalvomex.easystudy;

import android.view.View;

/**
 * Moves the owner back one word through showPrevious.
 */
class SpeakClickListener implements View.OnClickListener {

    final Kycy owner;

    SpeakClickListener(Kycy kycy) {
        owner = kycy;
    }

    @Override
    public void onClick(View view) {
        owner.showPrevious();
    }
}
