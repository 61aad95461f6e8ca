/*
 * Delegates fully to the owner's showPrevious; the clicked view is ignored, so one instance can
 * serve several buttons.
 */
package com.jalvomex.easystudy;

import android.view.View;

/**
 * Moves the owner back one word through showPrevious.
 */
class KycyPreviousWordListener implements View.OnClickListener {

    final Kycy owner;

    KycyPreviousWordListener(Kycy kycy) {
        owner = kycy;
    }

    @Override
    public void onClick(View view) {
        owner.showPrevious();
    }
}
