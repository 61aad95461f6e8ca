package com.jalvomex.easystudy;

import android.view.View;

class GzallShareClickListener implements View.OnClickListener {
	
	final Gzall activity;
	
	GzallShareClickListener(Gzall g1){
		this.activity = g1;
	}

	@Override
	public void onClick(View v) {
		activity.shareService.openShare(activity,false);
	}

}
