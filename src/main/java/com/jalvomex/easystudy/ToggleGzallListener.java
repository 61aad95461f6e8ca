package com.jalvomex.easystudy;

import android.view.View;

class ToggleGzallListener implements View.OnClickListener {
	
	final Gzall activity;
	
	ToggleGzallListener(Gzall g1){
		this.activity = g1;
	}

	@Override
	public void onClick(View v) {
		activity.shareService.openShare(activity,false);
	}

}
