package com.jalvomex.easystudy;

import android.content.Intent;
import android.view.View;

// 打开复习页面监听器：用于打开复习单词的页面
class OpenReviewClickListener implements View.OnClickListener {
    final Newwadd activity; // 持有外部类 Newwadd 的引用

    // 构造函数：传入 Newwadd 实例
    OpenReviewClickListener(Newwadd activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Finishing this activity means going back from Neww does not return to the add page.
        Intent intent = new Intent(activity, Neww.class); // 创建一个新的 Intent 来启动 Neww 活动
        activity.startActivity(intent); // 启动 Neww 活动
        activity.finish(); // 结束当前活动
    }
}
