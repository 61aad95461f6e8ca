/*
 * Calls the activity's showNext, then posts itself again on the activity's handler 1800 ms later,
 * repeating until it is removed from that handler.
 */
package com.jalvomex.easystudy;

class KycyAutoRepeatRunnable implements Runnable
{
    final Kycy activity;

    KycyAutoRepeatRunnable(Kycy activity)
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
