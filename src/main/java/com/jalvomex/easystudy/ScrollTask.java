/*
 * Scrolls Alltextdisp's scroll view to its stored vertical scrollPosition, always at x 0.
 */
package com.jalvomex.easystudy;

class ScrollTask implements Runnable {

	final Alltextdisp activity;

	ScrollTask(Alltextdisp alltextdisp) {
		this.activity = alltextdisp;
	}
	
	@Override
	public void run() {
		activity.scrollView.scrollTo(0, activity.scrollPosition);
	}

}
