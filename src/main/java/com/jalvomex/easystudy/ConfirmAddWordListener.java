/*
 * Positive action of the add-word dialog. It saves through the activity's saveWord using its
 * dbHelper, then dismisses the dialog and clears the three input fields so the next word can be
 * typed.
 */
package com.jalvomex.easystudy;

import android.content.DialogInterface;

// 确认添加单词监听器：执行保存单词操作
class ConfirmAddWordListener implements DialogInterface.OnClickListener {
    final SaveWordClickListener parentListener; // 持有外部类 SaveWordClickListener 的引用

    // 构造函数：传入 SaveWordClickListener 实例
    ConfirmAddWordListener(SaveWordClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parentListener.activity.saveWord(parentListener.activity.dbHelper); // 保存单词数据
        dialog.dismiss(); // 关闭对话框
        parentListener.activity.wordEdit.setText(""); // 清空单词输入框
        parentListener.activity.explainEdit.setText(""); // 清空解释输入框
        parentListener.activity.exampleEdit.setText(""); // 清空例句输入框
        // setFocusable only marks the field as able to take focus; it does not request focus.
        parentListener.activity.wordEdit.setFocusable(true); // 设置单词输入框获得焦点
    }
}
