/*
 * Switches the unit screen between manual browsing and timed auto-advance, using the toggle
 * button's own label as the mode state. Going to auto sets swipeDistance to 10000, hides the four
 * other buttons and posts the activity's runnable on its handler. Stopping sets the distance back
 * to 10, shows the buttons again and removes that runnable, which keeps the label and the handler
 * queue in step.
 */
package com.jalvomex.easystudy;

import android.view.View;
import android.widget.Button;

//自动按钮监听器
class AutoPlayToggleListener implements View.OnClickListener
{
    final Gzdyall activity;
    private final Button autoButton;
    private final Button firstButton;
    private final Button secondButton;
    private final Button thirdButton;
    private final Button fourthButton;

    AutoPlayToggleListener(Gzdyall activity, Button autoButton, Button firstButton, Button secondButton, Button thirdButton, Button fourthButton)
    {
        this.activity = activity;
        this.autoButton = autoButton;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }

    @Override
    public void onClick(View v) {
        // A label other than these two makes the click do nothing.
        if ("自动".equals(autoButton.getText().toString())) {
            activity.swipeDistance = 10000;
            firstButton.setVisibility(View.GONE);
            secondButton.setVisibility(View.GONE);
            thirdButton.setVisibility(View.GONE);
            fourthButton.setVisibility(View.GONE);
            autoButton.setText("停止");
            // Posting with no delay runs the first step at once.
            activity.handler.post(activity.runnable);
        } else if ("停止".equals(autoButton.getText().toString())) {
            activity.swipeDistance = 10;
            firstButton.setVisibility(View.VISIBLE);
            secondButton.setVisibility(View.VISIBLE);
            thirdButton.setVisibility(View.VISIBLE);
            fourthButton.setVisibility(View.VISIBLE);
            autoButton.setText("自动");
            activity.handler.removeCallbacks(activity.runnable);
        }
    }
}
