/*
 * Each click reads the auto button's label and switches the owner between auto-play and manual
 * stepping. One click changes minDistance, the other four buttons' visibility, the label and the
 * handler's wordRunnable posts together. Because the label flips on every handled click, this
 * listener alternates start and stop and never posts wordRunnable twice without a removal in
 * between.
 */
package com.jalvomex.easystudy;

import android.view.View;
import android.widget.Button;

/**
 * Switches auto-play on and off. The button's own label is the state, so both literals must match
 * the text set here and in the layout. Any other label does nothing.
 */
class KycyAutoPlayToggleListener implements View.OnClickListener {

    final Kycy owner;
    /**
     * Its label is the only mode state this listener reads.
     */
    private final Button autoButton;
    /**
     * Hidden in auto mode and restored on stop; the caller decides which buttons these are.
     */
    private final Button hideButtonOne;
    private final Button hideButtonTwo;
    private final Button hideButtonThree;
    private final Button hideButtonFour;

    KycyAutoPlayToggleListener(Kycy kycy, Button autoButton, Button hideButtonOne, Button hideButtonTwo, Button hideButtonThree, Button hideButtonFour) {
        owner = kycy;
        this.autoButton = autoButton;
        this.hideButtonOne = hideButtonOne;
        this.hideButtonTwo = hideButtonTwo;
        this.hideButtonThree = hideButtonThree;
        this.hideButtonFour = hideButtonFour;
    }

    @Override
    public void onClick(View view) {
        if ("自动".equals(autoButton.getText().toString())) {
            // Auto mode sets minDistance to 10000, and manual mode restores 10.
            owner.minDistance = 10000;
            hideButtonOne.setVisibility(View.GONE);
            hideButtonTwo.setVisibility(View.GONE);
            hideButtonThree.setVisibility(View.GONE);
            hideButtonFour.setVisibility(View.GONE);
            // The label changes before the post, so the next click reads "停止" and takes the stop
            // branch.
            autoButton.setText("停止");
            // Posting runs the first step at once, and the other four buttons stay hidden
            // meanwhile.
            owner.handler.post(owner.wordRunnable);
        } else if ("停止".equals(autoButton.getText().toString())) {
            owner.minDistance = 10;
            hideButtonOne.setVisibility(View.VISIBLE);
            hideButtonTwo.setVisibility(View.VISIBLE);
            hideButtonThree.setVisibility(View.VISIBLE);
            hideButtonFour.setVisibility(View.VISIBLE);
            autoButton.setText("自动");
            // Removes every pending post of wordRunnable.
            owner.handler.removeCallbacks(owner.wordRunnable);
        }
    }
}
