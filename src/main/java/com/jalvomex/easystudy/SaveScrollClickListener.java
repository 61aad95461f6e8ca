/*
 * Copies the scroll view's vertical offset into the activity, calls savePosition and closes the
 * screen; this order keeps scrollPosition current when savePosition is called.
 */
package com.jalvomex.easystudy;

import android.view.View;

//保存位置按钮监听器
class SaveScrollClickListener implements View.OnClickListener
{
    final Alltextdisp activity;

    SaveScrollClickListener(Alltextdisp activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.scrollPosition = activity.scrollView.getScrollY();
        activity.savePosition();
        activity.finish();
    }
}
