/*
 * Closes the main menu activity, Easymain, when its quit button is clicked, by calling finish on
 * the held instance.
 */
package com.jalvomex.easystudy;

import android.view.View;

//点击应用退出按钮，结束应用；
class QuitClickListener implements View.OnClickListener {
	final Easymain easymain;

	QuitClickListener(Easymain easymain) {
		super();
		this.easymain = easymain;
	}

	@Override
	public void onClick(View v) {
		// Finishes only this activity; the process is not ended here.
		easymain.finish();
	}
}
