package com.jalvomex.easystudy;

import android.content.Intent;
import android.view.View;

/**
 * Opens Gzall and finishes Easymain. BackToEasymainListener starts it again.
 */
class OpenGzallListener implements View.OnClickListener {
	
	final Easymain activity;
	
	OpenGzallListener(Easymain easymain) {
		this.activity = easymain;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, Gzall.class);
		activity.startActivity(intent);

		activity.finish();
	}

}
