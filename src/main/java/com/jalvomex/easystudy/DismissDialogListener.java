/*
 * Negative button of the hint dialog from HintDialogListener. It only dismisses the dialog and
 * leaves Gkcy as it was.
 */
package com.jalvomex.easystudy;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

	final HintDialogListener owner;
	
	DismissDialogListener(HintDialogListener hintDialogListener) {
		this.owner = hintDialogListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
dialog.dismiss();
	}

}
