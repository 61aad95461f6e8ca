/*
 * Forwards clicks on the reader's position button to Alltextdisp.showPointerDialog, using only the
 * activity it was constructed with.
 */
package com.jalvomex.easystudy;

import android.view.View;

// 全文页按钮监听器：显示指针对话框
class PositionDialogClickListener implements View.OnClickListener {
    final Alltextdisp activity; // 持有外部类 Alltextdisp 的引用
    
    // 构造函数：传入 Alltextdisp 实例
    PositionDialogClickListener(Alltextdisp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All work happens in showPointerDialog; this listener holds no state.
        activity.showPointerDialog(); // 显示指针对话框
    }
}
