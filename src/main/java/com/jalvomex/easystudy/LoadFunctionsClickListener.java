/*
 * On tap, hands off to the static DevInstance.loadFuns call, passing nothing from the view or the
 * activity.
 */
package com.jalvomex.easystudy;

import android.view.View;

import cn.melvono.vip.feng.ui.DevInstance;

//下载或更新应用监听器
class LoadFunctionsClickListener implements View.OnClickListener
{
    final Jfq activity;

    LoadFunctionsClickListener(Jfq activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        DevInstance.loadFuns();
    }
}
