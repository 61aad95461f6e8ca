/*
 * Shows a prompt about pronunciation audio when the download button reads 下载读音. The positive
 * button opens the Jfq page through OpenDownloadPageListener, and the negative button goes to
 * DownloadVoiceCancelListener. With any other button text, such as the --- set during auto-play, a
 * click does nothing.
 */
package com.jalvomex.easystudy;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

// 下载语音按钮监听器
class DownloadVoiceClickListener implements View.OnClickListener {
    final Neww activity; // 持有外部类 Neww 的引用
    /**
     * Its text is the state checked on each click.
     */
    private final Button downloadButton; // 获取下载语音按钮实例

    // 构造函数：传入 Neww 实例和下载按钮
    DownloadVoiceClickListener(Neww activity, Button downloadButton) {
        this.activity = activity;
        this.downloadButton = downloadButton;
    }

    @Override
    public void onClick(View v) {
        // 如果下载按钮文本为“下载读音”，则显示下载提示对话框
        if (downloadButton.getText().equals("下载读音")) {
            // 创建并显示下载提示对话框
            AlertDialog.Builder builder = new AlertDialog.Builder(activity); // 创建对话框构造器
            builder.setTitle("温馨提示"); // 设置对话框标题
            builder.setIcon(android.R.drawable.ic_lock_silent_mode_off); // 设置对话框图标
            // 设置对话框消息内容
            builder.setMessage("若是单词没读音,下载喜欢的应用运行30秒获取分数,达到分数要求生词库读音全有,感谢您的支持!");
            // 设置确认按钮并添加监听器
            builder.setPositiveButton("确\t定", new OpenDownloadPageListener(this));
            // 设置取消按钮并添加监听器
            builder.setNegativeButton("取\t消", new DownloadVoiceCancelListener(this));
            // 创建并显示对话框
            builder.create().show();
        }
    }
}
