/*
 * Opens the activity's share panel directly, passing false as the second argument and giving no
 * share text or post listener.
 */
package com.jalvomex.easystudy;

import android.view.View;

//分享监听器
class ShareDialogClickListener implements View.OnClickListener
{
    final Kyall activity;

    ShareDialogClickListener(Kyall activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.socialService.openShare(activity,false);
    }
}
