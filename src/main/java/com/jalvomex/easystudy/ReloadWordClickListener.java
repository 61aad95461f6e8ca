/*
 * Calls the activity's stopAudio and then playAudio with its current word, so the word on screen
 * is played again.
 */
package com.jalvomex.easystudy;

import android.view.View;

//重读按钮监听器
class ReloadWordClickListener implements View.OnClickListener
{
    final Gzdyall activity;

    ReloadWordClickListener(Gzdyall activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.stopAudio();
        activity.playAudio(activity.currentWord);
    }
}
