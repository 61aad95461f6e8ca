package com.jalvomex.easystudy;

import android.content.Intent;
import android.view.View;

// 退出到主程序按钮监听器
class ExitToMainClickListener implements View.OnClickListener {
    // 持有外部类 Neww 的引用
    final Neww activity;

    // 构造函数：接受 Neww 实例作为参数
    ExitToMainClickListener(Neww activity) {
        this.activity = activity;
    }

    // 实现点击事件的具体逻辑
    @Override
    public void onClick(View v) {
        // saveState runs first, while wordCursor and writeDb are still open.
        activity.saveState(); // 调用 saveState() 方法保存当前状态
        activity.wordCursor.close(); // 关闭单词数据库的游标
        activity.writeDb.close(); // 关闭数据库连接
        activity.stopPlayback(); // 停止任何正在进行的播放
        // Sound is unmuted and the loop removed before leaving, so neither carries over to
        // Easymain.
        activity.setMute(false); // 取消静音状态
        activity.handler.removeCallbacks(activity.autoRunnable); // 移除任何定时任务
        Intent intent = new Intent(activity, Easymain.class); // 创建一个新的 Intent 来启动 Easymain 活动
        activity.startActivity(intent); // 启动 Easymain 活动
        activity.finish(); // 结束当前活动
    }
}
