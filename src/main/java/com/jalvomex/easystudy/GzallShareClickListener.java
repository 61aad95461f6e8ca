/*
 * Passes Gzall itself and false to the screen's shareService.openShare on every click.
 */
package com.jalvomex.easystudy;

import android.view.View;

class GzallShareClickListener implements View.OnClickListener {
	
	final Gzall activity;
	
	GzallShareClickListener(Gzall gzall){
		this.activity = gzall;
	}

	@Override
	public void onClick(View v) {
		activity.shareService.openShare(activity,false);
	}

}
