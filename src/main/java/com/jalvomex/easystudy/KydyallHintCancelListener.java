/*
 * Dialog button handler that just dismisses its dialog; the KydyallHintDialogListener passed in is
 * kept as the dialog field.
 */
package com.jalvomex.easystudy;

import android.content.DialogInterface;

class KydyallHintCancelListener implements DialogInterface.OnClickListener {

    final KydyallHintDialogListener dialog;

    KydyallHintCancelListener(KydyallHintDialogListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
