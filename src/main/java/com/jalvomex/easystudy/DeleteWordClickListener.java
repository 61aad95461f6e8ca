/*
 * Handles the delete button. It opens the database for writing, counts ebook rows, and either
 * shows the empty-wordbook state or asks for confirmation. When rows exist, the cursor and
 * database stay open on the activity so the dialog's confirm or cancel listener can use and close
 * them.
 */
package com.jalvomex.easystudy;

import android.app.AlertDialog;
import android.view.View;

// 删除单词按钮监听器
class DeleteWordClickListener implements View.OnClickListener {
    final Neww activity; // 持有外部类 Neww 的引用
    
    // 构造函数：传入 Neww 实例
    DeleteWordClickListener(Neww activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Writable because ConfirmDeleteListener deletes through this same readDb.
        activity.readDb = activity.dbHelper.getWritableDatabase(); // 获取可写入的数据库实例
        activity.readCursor = activity.readDb.rawQuery("select * from ebook", null); // 查询数据库中的所有单词数据

        if (activity.readCursor.getCount() <= 0) { // 如果数据库中没有数据
            activity.readCursor.close(); // 关闭查询游标
            activity.readDb.close(); // 关闭数据库连接
            // "0" is the same marker that the clear and edit listeners store for an empty
            // wordbook.
            activity.word = "0"; // 设置单词为 "0" 表示空状态
            activity.wordView.setText(""); // 清空显示单词的文本框
            activity.phoneticView.setText(""); // 清空显示音标的文本框
            activity.explainView.setText("没生词啦!请回首页,或本页添加."); // 显示提示信息
            activity.exampleView.setText(""); // 清空显示例句的文本框
        } else if (activity.readCursor.getCount() > 0) { // 如果数据库中有数据
            AlertDialog.Builder builder = new AlertDialog.Builder(activity); // 创建对话框构造器
            builder.setTitle("温馨提示"); // 设置对话框标题
            builder.setIcon(R.drawable.dialogico1); // 设置对话框图标
            builder.setMessage("单击【确认】删除当前单词.\n单击【取消】返回!"); // 设置对话框消息内容
            // 设置确认按钮
            builder.setPositiveButton("确  认", new ConfirmDeleteListener(this));
            // 设置取消按钮
            builder.setNegativeButton("取  消", new CancelDeleteListener(this));
            // Back or a touch outside the dialog also runs the cancel path, so the open cursor and
            // database still get closed.
            builder.setOnCancelListener(new CancelDeleteListener(this));
            // 创建并显示对话框
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }
}
