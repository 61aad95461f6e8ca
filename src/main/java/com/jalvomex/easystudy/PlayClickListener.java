package com.jalvomex.easystudy;

import android.view.View;

//单词播放按钮监听器
class PlayClickListener implements View.OnClickListener
{
    final Gzdyall activity;

    PlayClickListener(Gzdyall activity)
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
