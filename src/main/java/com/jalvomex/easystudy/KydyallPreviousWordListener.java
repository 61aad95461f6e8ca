/*
 * Delegates the whole step to Kydyall.showPrevious, ignoring the clicked view, so one instance may
 * serve any number of buttons.
 */
package com.jalvomex.easystudy;

import android.view.View;

/**
 * Moves the owner back one word through showPrevious.
 */
class KydyallPreviousWordListener implements View.OnClickListener {

    final Kydyall owner;

    KydyallPreviousWordListener(Kydyall kydyall) {
        owner = kydyall;
    }

    @Override
    public void onClick(View view) {
        owner.showPrevious();
    }
}
