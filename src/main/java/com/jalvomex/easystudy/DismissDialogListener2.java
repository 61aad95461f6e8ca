package com.jalvomex.easystudy;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {

    final WarningDialogClickListener owner;

    DismissDialogListener2(WarningDialogClickListener owner)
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
