package com.jalvomex.easystudy;

import android.content.Intent;
import android.view.View;

/**
 * Opens Gkmn without finishing Easymain, so closing Gkmn returns here.
 */
class OpenGkmnListener implements View.OnClickListener {
	
	final Easymain activity;
	
	OpenGkmnListener(Easymain easymain) {
		this.activity = easymain;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, Gkmn.class);
		activity.startActivity(intent);
	}
}
