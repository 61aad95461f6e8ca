/*
 * Starts Easymain from Start and finishes Start, so the main screen replaces Start in the back
 * stack.
 */
package com.jalvomex.easystudy;

import android.content.Intent;

//进入主界面；
class StartMainRunnable implements Runnable {
	final Start start;

	StartMainRunnable(Start start) {
		super();
		this.start = start;
	}

	@Override
	public void run() {
		Intent intent = new Intent(start, Easymain.class);
		start.startActivity(intent);
		start.finish();
	}
}
