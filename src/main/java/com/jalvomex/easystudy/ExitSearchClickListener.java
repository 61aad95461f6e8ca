package com.jalvomex.easystudy;

import android.content.Intent;
import android.media.AudioManager;
import android.view.View;

// 退出搜索页监听器：取消静音、返回主界面并关闭数据库
class ExitSearchClickListener implements View.OnClickListener {
    final Search activity; // 持有外部类 Search 的引用
    
    // 构造函数：传入 Search 实例
    ExitSearchClickListener(Search activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Unmutes the music stream before leaving, so sound is restored on other screens.
        activity.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false); // 取消静音状态
        Intent intent = new Intent(activity, Easymain.class); // 创建一个新的 Intent 来启动 Easymain 活动
        activity.startActivity(intent); // 启动 Easymain 活动
        activity.finish(); // 结束当前活动
        // finish() only schedules destruction, so the database can still be closed afterwards.
        activity.database.close(); // 关闭数据库
    }
}
