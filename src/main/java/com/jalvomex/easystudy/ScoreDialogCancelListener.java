/*
 * Negative button of the score dialog from ScoreDialogClickListener; it only dismisses the dialog,
 * so Jfq is not opened.
 */
package com.jalvomex.easystudy;

import android.content.DialogInterface;

//点击取消按钮时，关闭对话框；
class ScoreDialogCancelListener implements DialogInterface.OnClickListener {
	final ScoreDialogClickListener owner;

	ScoreDialogCancelListener(ScoreDialogClickListener clickListener) {
		super();
		this.owner = clickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int ID) {
		dialog.dismiss();
	}
}
