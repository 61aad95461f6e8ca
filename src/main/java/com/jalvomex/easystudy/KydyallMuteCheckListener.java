/*
 * Passes each checked-state change straight to Kydyall.setMuted; besides its owner, set once in
 * the constructor, it holds no state.
 */
package com.jalvomex.easystudy;

import android.widget.CompoundButton;

/**
 * Checking the box mutes the owner, and unchecking unmutes it again.
 */
class KydyallMuteCheckListener implements CompoundButton.OnCheckedChangeListener {

    final Kydyall owner;

    KydyallMuteCheckListener(Kydyall kydyall) {
        owner = kydyall;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.setMuted(isChecked);
    }
}
