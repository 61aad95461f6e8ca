/*
 * Finishes the given activity when its button is tapped, without setting a result.
 */
package com.jalvomex.easystudy;

import android.view.View;

//关闭评分监听器
class CloseClickListener implements View.OnClickListener
{
    final Jfq activity;

    CloseClickListener(Jfq activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
