/*
 * Opens the Neww activity from Easymain and finishes Easymain, so Easymain is removed from the
 * back stack.
 */
package com.jalvomex.easystudy;

import android.content.Intent;
import android.view.View;

//点击背诵今日新词按钮,进入背诵界面；
class NewWordsClickListener implements View.OnClickListener {
	final Easymain easymain;

	NewWordsClickListener(Easymain easymain) {
		super();
		this.easymain = easymain;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(easymain,
				Neww.class);
		easymain.startActivity(intent);
		easymain.finish();
	}
}
