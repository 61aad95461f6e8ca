package com.jalvomex.easystudy;

import android.view.View;

class StopRefreshListener implements View.OnClickListener {

	final Gkcy activity;

	StopRefreshListener(Gkcy gkcy) {
		this.activity = gkcy;	
	}

	@Override
	public void onClick(View v) {
		
		// Cancels the posted hideRunnable, then shows the previous card.
		activity.handler.removeCallbacks(activity.hideRunnable);

		activity.showPrevious();
	}

}
