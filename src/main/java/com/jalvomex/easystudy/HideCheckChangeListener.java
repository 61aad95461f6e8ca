/*
 * Connects a checkbox in Gzdyall to its explanation switch, forwarding every state change
 * unchanged.
 */
package com.jalvomex.easystudy;

import android.widget.CompoundButton;

//阅读开关监听器
class HideCheckChangeListener implements CompoundButton.OnCheckedChangeListener
{
    /**
     * Fixed at construction, so one listener serves one activity.
     */
    final Gzdyall activity;

    HideCheckChangeListener(Gzdyall activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Checked hides the explanation; the state is passed straight to setExplainHidden.
        activity.setExplainHidden(isChecked);
    }
}
