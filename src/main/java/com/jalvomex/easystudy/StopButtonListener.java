package com.jalvomex.easystudy;

import android.view.View;

class StopButtonListener implements View.OnClickListener{
	
	final Gkcy activity;

	StopButtonListener(Gkcy gkcy) {
		this.activity = gkcy;
	}

	@Override
	public void onClick(View v) {
		
		// Cancels the posted hideRunnable, then shows the next card.
		activity.handler.removeCallbacks(activity.hideRunnable);

		activity.showNext();

	}
	
}
