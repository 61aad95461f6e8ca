package com.jalvomex.easystudy;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

// 清空单词库按钮监听器
class ClearWordbookClickListener implements View.OnClickListener {
    final Neww activity; // 持有外部类 Neww 的引用
    
    // 构造函数：传入 Neww 实例
    ClearWordbookClickListener(Neww activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Opened for writing because the confirm listener deletes through it. Cursor and database
        // stay open until a dialog button, or cancelling the dialog, closes them.
        activity.readDb = activity.dbHelper.getWritableDatabase(); // 获取可写数据库实例
        activity.readCursor = activity.readDb.rawQuery("select * from ebook", null); // 查询数据库中的所有单词记录
        
        if (activity.readCursor.getCount() <= 0) { // 如果数据库为空
            activity.readCursor.close(); // 关闭查询游标
            activity.readDb.close(); // 关闭数据库连接
            // Nothing to clear: closes at once and marks the word "0", but unlike deleting it
            // leaves the views as they are.
            activity.word = "0"; // 设置当前单词为 "0"
            Toast.makeText(activity.getApplicationContext(), "生词库已空,请添加!", Toast.LENGTH_SHORT).show(); // 显示提示信息
        } else if (activity.readCursor.getCount() > 0) { // 如果数据库非空
            // The table is cleared only after confirmation.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity); // 创建对话框构建器
            builder.setTitle("温馨提示"); // 设置对话框标题
            builder.setIcon(R.drawable.dialogico2); // 设置对话框图标
            builder.setMessage("单击【确认】清空返回.\n单击【取消】直接返回!"); // 设置对话框消息内容
            // 设置确认按钮
            builder.setPositiveButton("确  认", new ConfirmClearListener(this));
            // 设置取消按钮
            builder.setNegativeButton("取  消", new CancelClearListener(this));
            builder.setOnCancelListener(new CancelClearListener(this));
            // 创建并显示对话框
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }
}
