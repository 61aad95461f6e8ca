/*
 * Click listener holding the Alltextdisp screen whose showSizeDialog it calls; the clicked view is
 * not looked at.
 */
package com.jalvomex.easystudy;

import android.view.View;

/**
 * Opens the owner's size dialog on any click of the view.
 */
class FontSizeClickListener implements View.OnClickListener {

    final Alltextdisp owner;

    FontSizeClickListener(Alltextdisp alltextdisp) {
        owner = alltextdisp;
    }

    @Override
    public void onClick(View view) {
        owner.showSizeDialog();
    }
}
