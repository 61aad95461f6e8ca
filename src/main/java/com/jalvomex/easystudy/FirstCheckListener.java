package com.jalvomex.easystudy;

import android.widget.CompoundButton;

class FirstCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	final Gkcy activity;
	
	FirstCheckListener(Gkcy gkcy) {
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
