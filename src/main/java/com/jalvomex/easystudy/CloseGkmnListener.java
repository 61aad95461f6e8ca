/*
 * Finishes Gkmn on click. OpenGkmnListener does not finish Easymain, so Easymain stays beneath
 * Gkmn.
 */
package com.jalvomex.easystudy;

import android.view.View;

class CloseGkmnListener implements View.OnClickListener{
	
	final Gkmn  activity;
	
	
	CloseGkmnListener(Gkmn gkmn){
		this.activity = gkmn;
	}
	
	
	@Override
	public void onClick(View v) {
		
		activity.finish();
	}
	
	

}
