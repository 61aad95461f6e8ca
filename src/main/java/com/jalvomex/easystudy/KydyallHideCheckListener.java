/*
 * Passes each checked-state change straight to Kydyall.setExplainHidden, holding nothing but its
 * owner, which is set once in the constructor.
 */
package com.jalvomex.easystudy;

import android.widget.CompoundButton;

/**
 * Checking the box hides the explanation, and unchecking shows it again.
 */
class KydyallHideCheckListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * One listener serves one screen.
     */
    final Kydyall owner;

    KydyallHideCheckListener(Kydyall kydyall) {
        owner = kydyall;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.setExplainHidden(isChecked);
    }
}
