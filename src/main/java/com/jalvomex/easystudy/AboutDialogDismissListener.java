/*
 * Closes the about dialog when its button is pressed, using only the dialog handed in by the
 * framework; the which index is ignored.
 */
package com.jalvomex.easystudy;

import android.content.DialogInterface;

/**
 * 点击关于对话框的返回按钮，退出此对话框；
 */
class AboutDialogDismissListener implements DialogInterface.OnClickListener {
	final AboutDialogClickListener owner;

	AboutDialogDismissListener(AboutDialogClickListener clickListener) {
		super();
		this.owner = clickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
