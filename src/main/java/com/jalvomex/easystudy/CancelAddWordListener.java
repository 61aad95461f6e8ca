/*
 * Cancel action for the add-word dialog: it only dismisses the dialog and leaves the input fields
 * and the database untouched.
 */
package com.jalvomex.easystudy;

import android.content.DialogInterface;

// 取消添加单词监听器：仅关闭对话框
class CancelAddWordListener implements DialogInterface.OnClickListener {
    final SaveWordClickListener parentListener; // 持有外部类 SaveWordClickListener 的引用

    // 构造函数：传入 SaveWordClickListener 实例
    CancelAddWordListener(SaveWordClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss(); // 关闭对话框
    }
}
