/*
 * Opens the main screen as a new activity and finishes the current one, so Back from the main
 * screen does not return here.
 */
package com.jalvomex.easystudy;

import android.content.Intent;
import android.view.View;

//返回主界面
class HomeClickListener implements View.OnClickListener
{
    final Kyall activity;

    HomeClickListener(Kyall activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity,Easymain.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
