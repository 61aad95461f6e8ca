/*
 * Clears the static Easymain.backPressed flag when the Timer fires, on the Timer's own thread.
 */
package com.jalvomex.easystudy;

import java.util.TimerTask;

class ResetFlagTask extends TimerTask {
	final Easymain easymain;

	ResetFlagTask(Easymain easymain) {
		super();
		this.easymain = easymain;
	}

	@Override
	public void run() {
		Easymain.backPressed = false;
	}
}
