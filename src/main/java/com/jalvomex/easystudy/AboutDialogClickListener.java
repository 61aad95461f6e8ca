/*
 * Shows a modal info dialog over Easymain on each click; its single positive button closes it
 * through AboutDialogDismissListener, which is given this listener as owner.
 */
package com.jalvomex.easystudy;

import android.app.AlertDialog;
import android.view.View;

/**
 * 点击关于程序按钮，进入关于对话框；
 */
class AboutDialogClickListener implements View.OnClickListener {
	/**
	 * Activity used as the dialog's context; an AlertDialog needs a live activity window to show
	 * in.
	 */
	final Easymain easymain;

	AboutDialogClickListener(Easymain easymain) {
		super();
		this.easymain = easymain;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				easymain);
		builder.setTitle("友情提示");
		builder.setIcon(R.drawable.dialogico1);
		builder.setMessage(
				"  ◆此软件由示例工作室提供.集单词背诵,语法学习,试题解析,英汉词典等功能于一体.\n  支持自动播放与滑屏操作,力求方便实用高效;我们还提供相关重点课程的学习软件,更新及时,敬请关注!");
		builder.setPositiveButton("返\t回",
				new AboutDialogDismissListener(this));
		AlertDialog ad = builder.create();
		ad.show();
	}
}
