package com.jalvomex.easystudy;

import android.content.DialogInterface;

// 取消删除监听器：取消删除操作
class CancelDeleteListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    final DeleteWordClickListener parentListener; // 持有外部类 DeleteWordClickListener 的引用
    
    // 构造函数：传入 DeleteWordClickListener 实例
    CancelDeleteListener(DeleteWordClickListener parentListener) {
        this.parentListener = parentListener;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes what DeleteWordClickListener opened; without this the cursor and database stay
        // open after cancelling.
        parentListener.activity.readCursor.close(); // 关闭查询游标
        parentListener.activity.readDb.close(); // 关闭数据库连接
        dialog.dismiss(); // 关闭对话框
    }

    // Back or a touch outside the dialog closes the same as the cancel button.
    @Override
    public void onCancel(DialogInterface dialog) {
        onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
