/*
 * Scrolls Alltextdisp's scroll view to a vertical offset fixed at construction, with x kept at 0;
 * run it on the UI thread because it touches a view.
 */
package com.jalvomex.easystudy;

//滚动到指定位置；
class ScrollToRunnable implements Runnable {
	final Alltextdisp alltextdisp;
	private final int scrollY;

	ScrollToRunnable(Alltextdisp alltextdisp, int scrollY) {
		super();
		this.alltextdisp = alltextdisp;
		this.scrollY = scrollY;
	}

	@Override
	public void run() {
		alltextdisp.scrollView.scrollTo(0, scrollY);
	}
}
