/*
 * Opens the Gramm activity from Easymain without finishing Easymain, so Back from Gramm returns to
 * the main screen.
 */
package com.jalvomex.easystudy;

import android.content.Intent;
import android.view.View;

/**
 * 点击语法按钮,进入语法界面;
 */
class GrammarClickListener implements View.OnClickListener {
	final Easymain easymain;

	GrammarClickListener(Easymain easymain) {
		super();
		this.easymain = easymain;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(easymain, Gramm.class);
		easymain.startActivity(intent);
	}
}
