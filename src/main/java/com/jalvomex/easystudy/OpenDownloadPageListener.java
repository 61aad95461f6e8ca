package com.jalvomex.easystudy;

import android.content.DialogInterface;
import android.content.Intent;

// 打开下载页面监听器：打开下载页面
class OpenDownloadPageListener implements DialogInterface.OnClickListener {
    final DownloadVoiceClickListener parentListener; // 持有外部类 DownloadVoiceClickListener 的引用

    // 构造函数：传入 DownloadVoiceClickListener 实例
    OpenDownloadPageListener(DownloadVoiceClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 创建一个新的 Intent 来启动 Jfq 活动
        Intent intent = new Intent(parentListener.activity, Jfq.class);
        // This activity is not finished, so returning from Jfq comes back to this screen.
        parentListener.activity.startActivity(intent); // 启动 Jfq 活动
        dialog.dismiss(); // 关闭对话框
    }
}
