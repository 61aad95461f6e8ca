/*
 * Carries out the wordbook wipe confirmed in ClearWordbookClickListener's dialog. It relies on
 * that listener having left readDb open for writing and readCursor open. It deletes every ebook
 * row, resets the table's autoincrement counter and closes both. It then resets position, the word
 * views and the word marker, and leaves edit mode if it was on.
 */
package com.jalvomex.easystudy;

import android.content.DialogInterface;
import android.graphics.Color;

// 确认清空监听器：执行清空单词库操作
class ConfirmClearListener implements DialogInterface.OnClickListener {
    final ClearWordbookClickListener parentListener; // 持有外部类 ClearWordbookClickListener 的引用
    
    // 构造函数：传入 ClearWordbookClickListener 实例
    ConfirmClearListener(ClearWordbookClickListener parentListener) {
        this.parentListener = parentListener;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A where clause of "1" is true for every row, so all rows are deleted.
        parentListener.activity.readDb.delete("ebook", "1", null); // 删除表中的所有数据
        // With the sqlite_sequence entry set to 0, the next inserted AUTOINCREMENT id starts again
        // from 1.
        parentListener.activity.readDb.execSQL("update sqlite_sequence set seq=0 where name='ebook'"); // 重置自增ID
        parentListener.activity.readCursor.close(); // 关闭查询游标
        parentListener.activity.readDb.close(); // 关闭数据库连接
        parentListener.activity.position = 0; // 重置当前位置为0
        dialog.dismiss(); // 关闭对话框
        parentListener.activity.wordView.setText(""); // 清空显示单词的文本框
        parentListener.activity.phoneticView.setText(""); // 清空显示音标的文本框
        parentListener.activity.explainView.setText("没生词啦!请回首页,或本页添加."); // 显示提示信息
        parentListener.activity.exampleView.setText(""); // 清空显示例句的文本框
        parentListener.activity.word = "0"; // 设置当前单词为 "0"
        // 如果编辑按钮文本为"保存"，则恢复为"修改"状态
        if ("保存".equals(parentListener.activity.editButton.getText().toString())) {
            parentListener.activity.explainView.setFocusable(false); // 设置解释文本框不可获取焦点
            parentListener.activity.explainView.setEnabled(false); // 设置解释文本框不可用
            parentListener.activity.explainView.setFocusableInTouchMode(false); // 设置解释文本框在触摸模式下不可获取焦点
            parentListener.activity.explainView.setBackgroundColor(0xffffe4b5); // 设置解释文本框背景色
            parentListener.activity.explainView.setTextColor(Color.BLACK); // 设置解释文本框文字颜色
            parentListener.activity.editButton.setText("修改"); // 修改编辑按钮文本
        }
    }
}
