package com.jalvomex.easystudy;

import android.content.Intent;
import android.view.View;

// 打开添加单词页面监听器：用于打开添加单词的新页面
class OpenAddWordClickListener implements View.OnClickListener {
    final Neww activity; // 持有外部类 Neww 的引用

    // 构造函数：传入 Neww 实例
    OpenAddWordClickListener(Neww activity) {
        this.activity = activity;
    }

    /**
     * The loop is removed first so that no queued step touches the cursor and database closed
     * below.
     */
    @Override
    public void onClick(View v) {
        // 在启动新的 Activity 前，移除任何定时任务
        activity.handler.removeCallbacks(activity.autoRunnable);
        activity.saveState(); // 调用 saveState() 方法保存当前状态
        activity.wordCursor.close(); // 关闭单词数据库的游标
        activity.setMute(false); // 取消静音状态
        activity.writeDb.close(); // 关闭数据库连接
        Intent intent = new Intent(activity, Newwadd.class); // 创建一个新的 Intent 来启动 Newwadd 活动
        activity.startActivity(intent); // 启动 Newwadd 活动
        activity.finish(); // 结束当前活动
    }
}
