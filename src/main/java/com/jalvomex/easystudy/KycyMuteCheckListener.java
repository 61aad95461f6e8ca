/*
 * Forwards each checked-state change unchanged to Kycy.setMuted, keeping no state besides its
 * owner.
 */
package com.jalvomex.easystudy;

import android.widget.CompoundButton;

/**
 * Checking the box mutes the owner, and unchecking unmutes it.
 */
class KycyMuteCheckListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Set once in the constructor.
     */
    final Kycy owner;

    KycyMuteCheckListener(Kycy kycy) {
        owner = kycy;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.setMuted(isChecked);
    }
}
