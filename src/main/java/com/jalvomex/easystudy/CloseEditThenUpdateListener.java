/*
 * Steps forward to the next word, first leaving edit mode if the explanation is being edited. Edit
 * mode is read from the edit button text 保存. When it is set, the explanation view is made
 * read-only again and the button is reset to 修改, without writing the edited text to the database.
 */
package com.jalvomex.easystudy;

import android.graphics.Color;
import android.view.View;

// 关闭编辑模式并更新下一个单词监听器
class CloseEditThenUpdateListener implements View.OnClickListener {
    final Neww activity; // 持有外部类 Neww 的引用

    // 构造函数：传入 Neww 实例
    CloseEditThenUpdateListener(Neww activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 如果编辑按钮文本为“保存”，则恢复为“修改”状态
        if ("保存".equals(activity.editButton.getText().toString())) {
            activity.explainView.setFocusable(false); // 设置解释文本框不可获取焦点
            activity.explainView.setEnabled(false); // 设置解释文本框不可编辑
            activity.explainView.setFocusableInTouchMode(false); // 设置解释文本框在触摸模式下不可获取焦点
            activity.explainView.setBackgroundColor(0xffffe4b5); // 设置解释文本框背景颜色
            activity.explainView.setTextColor(Color.BLACK); // 设置解释文本框文字颜色
            activity.editButton.setText("修改"); // 修改编辑按钮文本
        }
        // This runs whether or not edit mode was active.
        activity.nextWord(); // 调用 nextWord() 方法切换到下一个单词
    }
}
