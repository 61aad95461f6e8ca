/*
 * Delegates fully to the owner; the clicked view is ignored, so several buttons can share this
 * listener.
 */
package com.jalvomex.easystudy;

import android.view.View;

/**
 * Moves the owner forward one word through showNext.
 */
class KycyNextWordListener implements View.OnClickListener {

    final Kycy owner;

    KycyNextWordListener(Kycy kycy) {
        owner = kycy;
    }

    @Override
    public void onClick(View view) {
        owner.showNext();
    }
}
