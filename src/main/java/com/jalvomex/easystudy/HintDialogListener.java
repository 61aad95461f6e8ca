/*
 * Shows a hint dialog on Gkcy about getting word pronunciations. Its confirm button opens Jfq
 * through ConfirmOpenJfqListener, and its cancel button only dismisses the dialog.
 */
package com.jalvomex.easystudy;

import android.app.AlertDialog;
import android.view.View;

class HintDialogListener implements View.OnClickListener {
	
	final Gkcy activity;
	
	HintDialogListener(Gkcy gkcy) {
		this.activity = gkcy;
	}

	@Override
	public void onClick(View v) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("温馨提示");
		builder.setIcon(android.R.drawable.ic_lock_silent_mode_off);
		builder.setMessage("若是单词没读音,请下载喜欢的应用运行30秒获取分数,达到分数要求高考常用读音全有,感谢您的支持!");

		builder.setPositiveButton("确\t定",new ConfirmOpenJfqListener(this));
		builder.setNegativeButton("取\t消",new DismissDialogListener(this));
		builder.create().show(); // 创建AlertDialog对话框。
	}
}
