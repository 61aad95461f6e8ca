package com.jalvomex.easystudy;

import android.content.Intent;
import android.view.View;

/**
 * Opens Gkcy and finishes Easymain. Gkcy's back button starts Easymain again.
 */
class OpenGkcyListener implements View.OnClickListener {
	
	final Easymain activity;
	
	OpenGkcyListener(Easymain easymain) {
		this.activity = easymain;
	}

	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent(activity, Gkcy.class);
		activity.startActivity(intent);

		activity.finish();
	}

}
