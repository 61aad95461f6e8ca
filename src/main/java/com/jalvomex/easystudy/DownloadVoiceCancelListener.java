/*
 * Button handler built by DownloadVoiceClickListener. The button index which is not looked at, so
 * any dialog button it is set on just closes the dialog.
 */
package com.jalvomex.easystudy;

import android.content.DialogInterface;

// 解散对话框监听器：解散对话框
class DownloadVoiceCancelListener implements DialogInterface.OnClickListener {
    final DownloadVoiceClickListener parentListener; // 持有外部类 DownloadVoiceClickListener 的引用

    // 构造函数：传入 DownloadVoiceClickListener 实例
    DownloadVoiceCancelListener(DownloadVoiceClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing else to undo: opening this dialog opened no database or cursor.
        dialog.dismiss(); // 关闭对话框
    }
}
