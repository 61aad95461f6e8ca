/*
 * Handles the positive button of WarningDialogClickListener's dialog: it opens Jfq through an
 * explicit intent from the owner's activity, then dismisses the dialog.
 */
package com.jalvomex.easystudy;

import android.content.DialogInterface;
import android.content.Intent;

class WarningDialogConfirmListener implements DialogInterface.OnClickListener
{
    final WarningDialogClickListener owner;

    WarningDialogConfirmListener(WarningDialogClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Jfq is started without waiting for a result, then the dialog closes.
        Intent intent = new Intent(owner.activity,Jfq.class);
        // The start request is issued before the dismiss, so Jfq is launched while the dialog is
        // still closing on top of the old activity.
        owner.activity.startActivity(intent);
        dialog.dismiss();
    }
}
