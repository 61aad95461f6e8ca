/*
 * Confirm button of the score dialog: starts Jfq using the Alltextdisp held by its owner as
 * context, then dismisses the dialog; Alltextdisp stays on the back stack.
 */
package com.jalvomex.easystudy;

import android.content.DialogInterface;
import android.content.Intent;

//点击确认按钮时，进入获取分数界面；
class ScoreDialogConfirmListener implements DialogInterface.OnClickListener {
	final ScoreDialogClickListener owner;

	ScoreDialogConfirmListener(ScoreDialogClickListener clickListener) {
		super();
		this.owner = clickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(owner.alltextdisp,
				Jfq.class);
		owner.alltextdisp.startActivity(intent);
		dialog.dismiss();
	}
}
