/*
 * Dialog button handler whose only effect is closing the dialog that was clicked; nothing else is
 * changed or started.
 */
package com.jalvomex.easystudy;

import android.content.DialogInterface;

class HintCancelListener implements DialogInterface.OnClickListener {

    final KycyHintDialogListener dialog;

    HintCancelListener(KycyHintDialogListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
