/*
 * Leaves Gzall for Easymain: the click starts Easymain and finishes Gzall, so Gzall is removed
 * from the back stack.
 */
package com.jalvomex.easystudy;

import android.content.Intent;
import android.view.View;

class BackToEasymainListener implements View.OnClickListener {
	
	final Gzall activity;
	
	BackToEasymainListener(Gzall gzall){
		this.activity = gzall;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,Easymain.class);
		activity.startActivity(intent);
		
		activity.finish();
		
	}

}
