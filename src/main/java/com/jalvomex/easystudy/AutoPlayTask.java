/*
 * Drives auto-play in Gkcy. Each run shows the next word and posts itself again 1800 ms later on
 * the activity's handler, repeating until the callback is removed.
 */
package com.jalvomex.easystudy;

class AutoPlayTask implements Runnable {

	final Gkcy activity;

	AutoPlayTask(Gkcy gkcy) {
		this.activity = gkcy;
	}
	
	@Override
	public void run() {
		activity.showNext();

		activity.handler.postDelayed(this, 1800);
	}

}
