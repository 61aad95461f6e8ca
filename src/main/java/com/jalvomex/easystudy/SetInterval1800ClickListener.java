package com.jalvomex.easystudy;

import android.view.View;

// 设置播放间隔为1800毫秒的按钮监听器
class SetInterval1800ClickListener implements View.OnClickListener {
    final Neww activity; // 持有外部类 Neww 的引用
    
    // 构造函数：传入 Neww 实例
    SetInterval1800ClickListener(Neww activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // RepeatingTask reads delay on each repost, so no restart is needed.
        activity.delay = 1800; // 设置播放间隔为1800毫秒
    }
}
