/*
 * Positive button of the dialog shown by RateDialogClickListener: calls DevInstance.loadFuns()
 * first, on the UI thread, and only then dismisses the dialog.
 */
package com.jalvomex.easystudy;

import android.content.DialogInterface;

import cn.melvono.vip.feng.ui.DevInstance;

//点击推荐应用对话框中的确定按钮，加载推荐应用并关闭对话框；
class LoadFunsConfirmListener implements DialogInterface.OnClickListener {
	final RateDialogClickListener owner;

	LoadFunsConfirmListener(RateDialogClickListener clickListener) {
		super();
		this.owner = clickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		DevInstance.loadFuns();
		dialog.dismiss();
	}
}
