/*
 * Delegates the whole step to Kydyall.showNext; the clicked view is ignored, so one instance may
 * serve any button.
 */
package com.jalvomex.easystudy;

import android.view.View;

/**
 * Moves the owner forward one word through showNext.
 */
class KydyallNextWordListener implements View.OnClickListener {

    final Kydyall owner;

    KydyallNextWordListener(Kydyall kydyall) {
        owner = kydyall;
    }

    @Override
    public void onClick(View view) {
        owner.showNext();
    }
}
