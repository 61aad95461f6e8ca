package com.jalvomex.easystudy;

import android.view.View;

/**
 * Opens the owner's size dialog on any click of the view.
 */
class AllTextClickListener implements View.OnClickListener {

    final Alltextdisp owner;

    AllTextClickListener(Alltextdisp alltextdisp) {
        owner = alltextdisp;
    }

    @Override
    public void onClick(View view) {
        owner.showSizeDialog();
    }
}
