/*
 * Advances the unit screen by one word, then posts itself again on the activity's handler 1800 ms
 * later, repeating until it is removed from that handler.
 */
package com.jalvomex.easystudy;

//自动循环监听器
class AutoRepeatRunnable implements Runnable
{
    final Gzdyall activity;

    AutoRepeatRunnable(Gzdyall activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.showNext();
        activity.handler.postDelayed(this, 1800);
    }
}
