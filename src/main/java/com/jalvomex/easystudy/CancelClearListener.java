package com.jalvomex.easystudy;

import android.content.DialogInterface;

// 取消清空监听器：关闭对话框
class CancelClearListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    final ClearWordbookClickListener parentListener; // 持有外部类 ClearWordbookClickListener 的引用
    
    // 构造函数：传入 ClearWordbookClickListener 实例
    CancelClearListener(ClearWordbookClickListener parentListener) {
        this.parentListener = parentListener;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the cursor and database opened by ClearWordbookClickListener; otherwise they stay
        // open after cancelling.
        dialog.dismiss(); // 关闭对话框
        parentListener.activity.readCursor.close(); // 关闭查询游标
        parentListener.activity.readDb.close(); // 关闭数据库连接
    }

    // Back or a touch outside the dialog closes the same as the cancel button.
    @Override
    public void onCancel(DialogInterface dialog) {
        onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
