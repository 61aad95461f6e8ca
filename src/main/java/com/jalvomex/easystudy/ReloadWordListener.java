/*
 * Replays the current Gkcy word, stopping the current sound before playing the word again.
 */
package com.jalvomex.easystudy;

import android.view.View;

class ReloadWordListener implements View.OnClickListener {
	
	final Gkcy activity;
	
	ReloadWordListener(Gkcy gkcy) {
		this.activity = gkcy;
	}


	
	@Override
	public void onClick(View v) {
		
		activity.stopSound();

		activity.playSound(activity.word);
	}

}
