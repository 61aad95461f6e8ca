/*
 * Opens the Kycy activity and finishes Easymain, so Easymain must be started again before the user
 * can return to it.
 */
package com.jalvomex.easystudy;

import android.content.Intent;
import android.view.View;

/**
 * 点击按钮，进入Kycy界面并关闭主界面；
 */
class PracticeClickListener implements View.OnClickListener {
	final Easymain easymain;

	PracticeClickListener(Easymain easymain) {
		super();
		this.easymain = easymain;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(easymain, Kycy.class);
		easymain.startActivity(intent);
		easymain.finish();
	}
}
