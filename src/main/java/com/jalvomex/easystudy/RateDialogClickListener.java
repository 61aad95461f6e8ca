/*
 * Builds and shows a fresh two-button dialog over Easymain on each click; confirm goes to
 * LoadFunsConfirmListener and cancel to RateDialogCancelListener, both given this listener as
 * owner.
 */
package com.jalvomex.easystudy;

import android.app.AlertDialog;
import android.view.View;

//点击推荐应用按钮，显示对话框；
class RateDialogClickListener implements View.OnClickListener {
	final Easymain easymain;

	RateDialogClickListener(Easymain easymain) {
		super();
		this.easymain = easymain;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder adb = new AlertDialog.Builder(easymain);
		adb.setTitle("温馨提示");
		adb.setIcon(R.drawable.dialogico2);
		adb.setMessage("☆找寻喜欢的应用,好玩的game!");
		adb.setPositiveButton("确\t定", new LoadFunsConfirmListener(this));
		adb.setNegativeButton("取\t消", new RateDialogCancelListener(this));
		AlertDialog ad = adb.create();
		ad.show();
	}
}
