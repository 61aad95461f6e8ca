package com.jalvomex.easystudy;

import android.view.View;

// 设置播放间隔为2800毫秒的按钮监听器
class SetInterval2800ClickListener implements View.OnClickListener {
    final Neww activity; // 持有外部类 Neww 的引用
    
    // 构造函数：传入 Neww 实例
    SetInterval2800ClickListener(Neww activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Same field as the 1800 ms button; whichever is clicked last wins.
        activity.delay = 2800; // 设置播放间隔为2800毫秒
    }
}
