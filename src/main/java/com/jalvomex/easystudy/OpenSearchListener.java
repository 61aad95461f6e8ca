package com.jalvomex.easystudy;

import android.content.Intent;
import android.view.View;

/**
 * Opens Search and finishes Easymain. Search's Back handler starts Easymain again.
 */
class OpenSearchListener implements View.OnClickListener {
	
	final Easymain activity;

	OpenSearchListener(Easymain easymain) {
		this.activity = easymain;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(activity, Search.class);
		activity.startActivity(intent);

		activity.finish();
	}

}
