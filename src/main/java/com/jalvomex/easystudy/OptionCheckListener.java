package com.jalvomex.easystudy;

import android.widget.CompoundButton;

/**
 * Checking the box hides the explanation, and unchecking shows it.
 */
class OptionCheckListener implements CompoundButton.OnCheckedChangeListener {

    final Kycy owner;

    OptionCheckListener(Kycy kycy) {
        owner = kycy;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.setExplainHidden(isChecked);
    }
}
