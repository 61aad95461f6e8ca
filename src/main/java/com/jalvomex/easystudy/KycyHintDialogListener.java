/*
 * Builds and shows a fresh AlertDialog on every click; nothing is kept between clicks, and the
 * view argument is ignored.
 */
package com.jalvomex.easystudy;

import android.app.AlertDialog;
import android.view.View;

/**
 * Shows a hint dialog in which confirming opens Jfq and cancelling only closes it. Both buttons
 * get this listener so they can reach owner.
 */
class KycyHintDialogListener implements View.OnClickListener {

    final Kycy owner;

    KycyHintDialogListener(Kycy kycy) {
        owner = kycy;
    }

    @Override
    public void onClick(View view) {
        // The builder needs an Activity context such as owner, since a dialog window cannot attach
        // to an application context.
        AlertDialog.Builder builder= new AlertDialog.Builder(owner);
        builder.setTitle("温馨提示");
        builder.setIcon(android.R.drawable.ic_lock_silent_mode_off);
        builder.setMessage("若是单词没读音,下载喜欢的应用运行30秒获取分数,达到分数要求考研高频读音全有,感谢您的支持!");
        builder.setPositiveButton("确\t定", new HintConfirmListener(this));
        builder.setNegativeButton("取\t消", new HintCancelListener(this));
        builder.create().show();
    }
}
