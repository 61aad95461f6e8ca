/*
 * Handles the negative button of the dialog built by WarningDialogClickListener: it dismisses that
 * dialog and changes nothing else.
 */
package com.jalvomex.easystudy;

import android.content.DialogInterface;

class WarningDialogCancelListener implements DialogInterface.OnClickListener {

    final WarningDialogClickListener owner;

    WarningDialogCancelListener(WarningDialogClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Only closes the dialog; the owner reference is not used.
        dialog.dismiss();
    }
}
