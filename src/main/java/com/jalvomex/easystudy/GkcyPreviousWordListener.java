/*
 * Click handler that steps Gkcy one card back by hand, dropping any pending autoRunnable run
 * first.
 */
package com.jalvomex.easystudy;

import android.view.View;

class GkcyPreviousWordListener implements View.OnClickListener {

	final Gkcy activity;

	GkcyPreviousWordListener(Gkcy gkcy) {
		this.activity = gkcy;	
	}

	@Override
	public void onClick(View v) {
		
		// Cancels the posted autoRunnable, then shows the previous card.
		activity.handler.removeCallbacks(activity.autoRunnable);

		activity.showPrevious();
	}

}
