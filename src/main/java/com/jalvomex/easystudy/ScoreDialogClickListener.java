/*
 * Shows a two-button score dialog over Alltextdisp; confirm goes to ScoreDialogConfirmListener,
 * which reaches the activity through its owner, and cancel goes to ScoreDialogCancelListener.
 */
package com.jalvomex.easystudy;

import android.app.AlertDialog;
import android.view.View;

//点击得分按钮时，显示获取分数的提示对话框；
class ScoreDialogClickListener implements View.OnClickListener {
	/**
	 * Package-visible because ScoreDialogConfirmListener reads it as owner.alltextdisp.
	 */
	final Alltextdisp alltextdisp;

	ScoreDialogClickListener(Alltextdisp alltextdisp) {
		super();
		this.alltextdisp = alltextdisp;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(
				alltextdisp);
		dialog.setTitle("温馨提示");
		dialog.setIcon(R.drawable.dialogico1);
		dialog.setMessage("下载喜欢的应用运行30秒获取分数,或使用分享操作得分,达到分数要求本单元内容全有,感谢您的支持!");
		dialog.setPositiveButton("确\t认",
				new ScoreDialogConfirmListener(this));
		dialog.setNegativeButton("取\t消",
				new ScoreDialogCancelListener(this));
		AlertDialog ad = dialog.create();
		ad.show();
	}
}
