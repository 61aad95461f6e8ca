/*
 * Toggles editing of the current word's explanation with one button whose text is the state. 修改
 * makes the explanation view editable; 保存 writes the edited text to the ebook row matching the
 * activity's wordId and makes the view read-only again. Each click first opens a writable database
 * and counts rows, and the toggle runs only when rows exist. Other listeners that leave edit mode
 * check for the same 保存 text.
 */
package com.jalvomex.easystudy;

import android.content.ContentValues;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

// 编辑保存按钮监听器：用于切换编辑状态并保存修改后的内容到数据库
class EditSaveClickListener implements View.OnClickListener {
    final Neww activity; // 持有外部类 Neww 的引用
    /**
     * Used only to hide the soft keyboard before saving.
     */
    private final InputMethodManager inputMethodManager; // 引用到输入法管理器，用于隐藏软键盘

    // 构造函数：传入 Neww 实例和输入法管理器
    EditSaveClickListener(Neww activity, InputMethodManager inputMethodManager) {
        this.activity = activity;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public void onClick(View v) {
        // 获取可写入的数据库实例
        activity.readDb = activity.dbHelper.getWritableDatabase();
        // 查询数据库中的所有单词记录
        activity.readCursor = activity.readDb.rawQuery("select * from ebook", null);
        if (activity.readCursor.getCount() <= 0) { // 如果数据库中没有数据
            activity.readCursor.close(); // 关闭查询游标
            activity.readDb.close(); // 关闭数据库连接
            activity.word = "0"; // 设置单词为默认值
            activity.wordView.setText(""); // 清空显示单词的文本框
            activity.phoneticView.setText(""); // 清空显示音标的文本框
        }
        if (activity.readCursor.getCount() > 0) { // 如果数据库中有数据
            // Nothing is written in this branch; the database is closed right away, and the text
            // is saved on the later 保存 click.
            if ("修改".equals(activity.editButton.getText().toString())) { // 如果编辑按钮文本为“修改”
                activity.explainView.setFocusable(true); // 设置解释文本框可获取焦点
                activity.explainView.setEnabled(true); // 设置解释文本框可编辑
                activity.explainView.setFocusableInTouchMode(true); // 设置解释文本框在触摸模式下可获取焦点
                activity.explainView.setBackgroundColor(0xFFFFFFFF); // 设置解释文本框背景颜色为白色
                activity.editButton.setText("保存"); // 修改编辑按钮文本为“保存”
                activity.readCursor.close(); // 关闭查询游标
                activity.readDb.close(); // 关闭数据库连接
                // 显示提示信息
                Toast.makeText(activity.getApplicationContext(), "亲,别忘保存哦!", Toast.LENGTH_SHORT).show();
            } else if ("保存".equals(activity.editButton.getText().toString())) { // 如果编辑按钮文本为“保存”
                // A flags value of 0 hides the keyboard with no extra conditions.
                inputMethodManager.hideSoftInputFromWindow(activity.explainView.getWindowToken(), 0); // 隐藏软键盘
                ContentValues values = new ContentValues(); // 创建 ContentValues 对象，用于存储要更新的数据
                values.put("explain", activity.explainView.getText().toString()); // 将解释文本框的内容放入 ContentValues
                // Only the explain column changes; if wordId matches no row, update affects zero
                // rows and the edited text is not stored.
                activity.readDb.update("ebook", values, "id=?", new String[]{activity.wordId}); // 更新数据库中的解释内容
                activity.readCursor.close(); // 关闭查询游标
                activity.readDb.close(); // 关闭数据库连接

                activity.explainView.setFocusable(false); // 设置解释文本框不可获取焦点
                activity.explainView.setEnabled(false); // 设置解释文本框不可编辑
                activity.explainView.setFocusableInTouchMode(false); // 设置解释文本框在触摸模式下不可获取焦点
                activity.explainView.setBackgroundColor(0xffffe4b5); // 设置解释文本框背景颜色
                // Resets the text colour to black, as the other paths that leave edit mode do.
                activity.explainView.setTextColor(Color.BLACK); // 设置解释文本框文字颜色为黑色
                activity.editButton.setText("修改"); // 修改编辑按钮文本为“修改”
            }
        }
    }
}
