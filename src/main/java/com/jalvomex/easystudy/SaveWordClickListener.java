/*
 * Validates Newwadd's new-word form when the save button is clicked. An empty word field produces
 * only a toast. Any other word builds a confirmation dialog whose two buttons delegate to
 * ConfirmAddWordListener and CancelAddWordListener, each given this listener so that it can reach
 * the activity and its fields.
 */
package com.jalvomex.easystudy;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

// 添加单词按钮监听器：用于验证输入并提示用户确认添加或取消
class SaveWordClickListener implements View.OnClickListener {
    final Newwadd activity; // 持有外部类 Newwadd 的引用

    // 构造函数：传入 Newwadd 实例
    SaveWordClickListener(Newwadd activity) {
        this.activity = activity;
    }

    /**
     * Only the word is required; explanation and example may be empty.
     */
    @Override
    public void onClick(View v) {
        // 如果单词输入框为空，则提示用户添加单词
        if (activity.wordEdit.getText().toString().equals("")) {
            // setFocusable(true) makes the field focusable but does not move focus to it.
            activity.wordEdit.setFocusable(true); // 设置单词输入框获得焦点
            Toast.makeText(activity.getApplicationContext(), "单词不能为空,请添加!", Toast.LENGTH_SHORT).show();
            // 如果单词输入框不为空，则显示确认对话框
        } else if (!activity.wordEdit.getText().toString().equals("")) {
            // This branch runs for any non-empty text, including text made only of spaces, because
            // the check compares with the empty string without trimming.
            activity.explainEdit.setFocusable(true); // 设置解释输入框获得焦点
            activity.exampleEdit.setFocusable(true); // 设置例句输入框获得焦点
            // 创建并显示确认对话框
            AlertDialog.Builder builder = new AlertDialog.Builder(activity); // 创建对话框构造器
            // Saving happens only on the positive button; cancelling keeps the entered text.
            builder.setIcon(R.drawable.dialogico1); // 设置对话框图标
            builder.setTitle("温馨提示"); // 设置对话框标题
            builder.setMessage("单击【确定】保存返回.\n单击【取消】不保存返回!"); // 设置对话框消息内容
            // 添加“确 定”按钮
            builder.setPositiveButton("确    定", new ConfirmAddWordListener(this));
            // 添加“取 消”按钮
            builder.setNegativeButton("取    消", new CancelAddWordListener(this));
            // 创建并显示确认按钮和取消按钮
            AlertDialog dialog = builder.create();
            // The dialog is not kept in a field, so it closes through its buttons or, since the
            // builder leaves it cancelable by default, through back or an outside touch.
            dialog.show();
        }
    }
}
