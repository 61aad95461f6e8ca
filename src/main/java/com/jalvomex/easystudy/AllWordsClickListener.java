/*
 * Opens the Kyall activity from Easymain and then finishes Easymain, so Back from Kyall does not
 * return to the main screen.
 */
package com.jalvomex.easystudy;

import android.content.Intent;
import android.view.View;

//点击所有词表按钮后显示所有词表；
class AllWordsClickListener implements View.OnClickListener {
	final Easymain easymain;

	AllWordsClickListener(Easymain easymain) {
		super();
		this.easymain = easymain;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(easymain, Kyall.class);
		easymain.startActivity(intent);
		easymain.finish();
	}
}
