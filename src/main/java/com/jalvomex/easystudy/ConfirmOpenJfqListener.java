/*
 * Positive button of the hint dialog built by HintDialogListener. It opens Jfq from that
 * listener's Gkcy activity, then dismisses the dialog.
 */
package com.jalvomex.easystudy;

import android.content.DialogInterface;
import android.content.Intent;

class ConfirmOpenJfqListener implements DialogInterface.OnClickListener {
	
	final HintDialogListener owner;
	
	ConfirmOpenJfqListener(HintDialogListener hintDialogListener) {
		this.owner = hintDialogListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent=new Intent(owner.activity,Jfq.class);
		owner.activity.startActivity(intent);
		dialog.dismiss();
	}

	
}
