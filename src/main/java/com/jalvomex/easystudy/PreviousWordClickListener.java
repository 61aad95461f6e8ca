/*
 * Steps Gzdyall back one word on click, first removing its runnable from the handler so that a
 * queued auto-advance posted earlier does not run afterwards.
 */
package com.jalvomex.easystudy;

import android.view.View;

//停止和返回按钮监听器
class PreviousWordClickListener implements View.OnClickListener
{
    final Gzdyall activity;

    PreviousWordClickListener(Gzdyall activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Cancels any pending auto step before stepping back one word.
        activity.handler.removeCallbacks(activity.runnable);
        activity.showPrevious();
    }
}
