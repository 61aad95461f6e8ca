/*
 * Click handler that steps Gkcy one card forward by hand, dropping any pending autoRunnable run
 * first.
 */
package com.jalvomex.easystudy;

import android.view.View;

class GkcyNextWordListener implements View.OnClickListener{
	
	final Gkcy activity;

	GkcyNextWordListener(Gkcy gkcy) {
		this.activity = gkcy;
	}

	@Override
	public void onClick(View v) {
		
		// Cancels the posted autoRunnable, then shows the next card.
		activity.handler.removeCallbacks(activity.autoRunnable);

		activity.showNext();

	}
	
}
