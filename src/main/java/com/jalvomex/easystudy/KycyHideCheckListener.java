/*
 * Forwards each checked-state change unchanged to Kycy.setExplainHidden; one listener serves one
 * screen and keeps no other state.
 */
package com.jalvomex.easystudy;

import android.widget.CompoundButton;

/**
 * Checking the box hides the explanation, and unchecking shows it.
 */
class KycyHideCheckListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Set once in the constructor.
     */
    final Kycy owner;

    KycyHideCheckListener(Kycy kycy) {
        owner = kycy;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.setExplainHidden(isChecked);
    }
}
