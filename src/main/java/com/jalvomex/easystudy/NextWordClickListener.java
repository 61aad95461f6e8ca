/*
 * Routes a click on the next-word button to Gzdyall.showNext, keeping the activity it was built
 * with for the listener's whole life.
 */
package com.jalvomex.easystudy;

import android.view.View;

//下一个单词按钮监听器
class NextWordClickListener implements View.OnClickListener
{
    final Gzdyall activity;

    NextWordClickListener(Gzdyall activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // A manual advance, the same call one tick of the auto loop makes.
        activity.showNext();
    }
}
