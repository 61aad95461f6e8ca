/*
 * Deletes the current word after it is confirmed in DeleteWordClickListener's dialog. It uses the
 * writable readDb that listener opened and the activity's wordId. It then closes the shared cursor
 * and database, steps position back by one, leaves edit mode if it was on, and shows a toast.
 */
package com.jalvomex.easystudy;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.Toast;

// 确认删除监听器：执行删除操作
class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DeleteWordClickListener parentListener; // 持有外部类 DeleteWordClickListener 的引用
    
    // 构造函数：传入 DeleteWordClickListener 实例
    ConfirmDeleteListener(DeleteWordClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss(); // 关闭对话框
        // The id is bound as a parameter; if no row matches, nothing is deleted and no error is
        // raised.
        parentListener.activity.readDb.execSQL("delete  from ebook where id=?", new String[]{parentListener.activity.wordId}); // 执行删除SQL语句，删除指定ID的单词
        parentListener.activity.readCursor.close(); // 关闭查询游标
        parentListener.activity.readDb.close(); // 关闭数据库连接
        // The value comes from wordCursor, a separate cursor that is not refreshed here: at cursor
        // position 3, position becomes 2, and at 0 it becomes -1.
        parentListener.activity.position = parentListener.activity.wordCursor.getPosition() - 1; // 调整位置，指向上一个单词
        // 如果编辑按钮文本为“保存”，则恢复为“修改”状态
        if ("保存".equals(parentListener.activity.editButton.getText().toString())) {
            parentListener.activity.explainView.setFocusable(false); // 设置解释文本框不可获取焦点
            parentListener.activity.explainView.setEnabled(false); // 设置解释文本框不可编辑
            parentListener.activity.explainView.setFocusableInTouchMode(false); // 设置解释文本框在触摸模式下不可获取焦点
            parentListener.activity.explainView.setBackgroundColor(0xffffe4b5); // 设置解释文本框背景颜色
            parentListener.activity.explainView.setTextColor(Color.BLACK); // 设置解释文本框文字颜色
            parentListener.activity.editButton.setText("修改"); // 修改编辑按钮文本
        }
        // 显示删除成功提示
        Toast.makeText(parentListener.activity.getApplicationContext(), "删啦,下次不出现!", Toast.LENGTH_SHORT).show();
    }
}
