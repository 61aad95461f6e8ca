/*
 * Forwards a CompoundButton's checked state to Gkcy.setTextHidden.
 */
package com.jalvomex.easystudy;

import android.widget.CompoundButton;

class GkcyHideCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	/**
	 * The Gkcy screen that owns the check box.
	 */
	final Gkcy activity;
	
	GkcyHideCheckListener(Gkcy gkcy) {
		this.activity = gkcy;
	}

	
	/**
	 * The checked state is passed straight to setTextHidden.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.setTextHidden(isChecked);
	}
}
