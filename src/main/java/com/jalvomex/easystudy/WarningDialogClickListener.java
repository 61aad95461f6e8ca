/*
 * Builds and shows a fresh alert dialog on each click. It has a title, a sound icon, a message
 * about missing word audio, and positive and negative buttons. Each button's listener class
 * receives this object so it can reach the activity.
 */
package com.jalvomex.easystudy;

import android.app.AlertDialog;
import android.view.View;

class WarningDialogClickListener implements View.OnClickListener
{
    final Gzdyall activity;

    WarningDialogClickListener(Gzdyall activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("温馨提示");
        builder.setIcon(android.R.drawable.ic_lock_silent_mode_off);
        builder.setMessage("如果单词没读音,下载喜欢的应用运行30秒获取分数,达到分数要求高中所有单元读音全有,感谢您的支持!");
        builder.setPositiveButton("确\t定", new WarningDialogConfirmListener(this));
        builder.setNegativeButton("取\t消", new WarningDialogCancelListener(this));
        builder.create().show();
    }
}
