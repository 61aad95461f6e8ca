/*
 * Opens the Kymn activity from Easymain without finishing Easymain, so Back from Kymn returns to
 * the main screen.
 */
package com.jalvomex.easystudy;

import android.content.Intent;
import android.view.View;

//点击按钮后进入Kymn界面；
class ReviewClickListener implements View.OnClickListener {
	final Easymain easymain;

	ReviewClickListener(Easymain easymain) {
		super();
		this.easymain = easymain;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(easymain, Kymn.class);
		easymain.startActivity(intent);
	}
}
