/*
 * Dialog button handler that opens the Jfq screen, using the owner of the KycyHintDialogListener
 * that built it as the launching context, then closes the dialog.
 */
package com.jalvomex.easystudy;

import android.content.DialogInterface;
import android.content.Intent;

class HintConfirmListener implements DialogInterface.OnClickListener {

    final KycyHintDialogListener dialog;

    HintConfirmListener(KycyHintDialogListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent(dialog.owner, Jfq.class);
        dialog.owner.startActivity(intent);
        dialogInterface.dismiss();
    }
}
