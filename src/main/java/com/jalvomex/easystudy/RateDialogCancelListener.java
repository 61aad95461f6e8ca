/*
 * Negative button of the dialog built by RateDialogClickListener; it only dismisses, so
 * DevInstance.loadFuns() is not called.
 */
package com.jalvomex.easystudy;

import android.content.DialogInterface;

//点击推荐应用对话框中的取消按钮，关闭对话框；
class RateDialogCancelListener implements DialogInterface.OnClickListener {
	final RateDialogClickListener owner;

	RateDialogCancelListener(RateDialogClickListener clickListener) {
		super();
		this.owner = clickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
