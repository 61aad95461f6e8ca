/*
 * Forwards a CompoundButton's checked state to Gkcy.setMuted.
 */
package com.jalvomex.easystudy;

import android.widget.CompoundButton;

class GkcyMuteCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	/**
	 * The Gkcy screen that owns the check box.
	 */
	final Gkcy activity;
	
	GkcyMuteCheckListener(Gkcy gkcy) {
		this.activity = gkcy;
	}

	
	/**
	 * Checked mutes and unchecked unmutes, through setMuted.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		
		activity.setMuted(isChecked);
	}

}
