/*
 * Bridges a checkbox in Gzdyall to its mute control; the listener holds only the activity it was
 * built with.
 */
package com.jalvomex.easystudy;

import android.widget.CompoundButton;

//静音开关监听器
class MuteCheckChangeListener implements CompoundButton.OnCheckedChangeListener
{
    /**
     * One listener serves one screen.
     */
    final Gzdyall activity;

    MuteCheckChangeListener(Gzdyall activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Checked means muted; the state is passed straight to setMuted.
        activity.setMuted(isChecked);
    }
}
