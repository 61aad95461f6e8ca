/*
 * Sets the text to share on the activity's social service, then opens the share panel with a
 * SharePostListener that rewards completed shares. The listener gets this object so it can reach
 * the activity.
 */
package com.jalvomex.easystudy;

import android.view.View;

//分享监听器
class ShareClickListener implements View.OnClickListener
{
    final Jfq activity;

    ShareClickListener(Jfq activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.socialService.setShareContent("星亿极强英语,让学习变得更简单.\nhttp://www.mumayi.com/android-509229.html?1407566188\n" +
                "Mba/Mpa/Mpacc考研掌上应用,让考研从此轻松.\n" +
                "http://www.mumayi.com/android-595281.html?1407566188 \n");
        activity.socialService.openShare(activity,new SharePostListener(this));
    }
}
