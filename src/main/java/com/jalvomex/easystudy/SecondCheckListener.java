package com.jalvomex.easystudy;

import android.widget.CompoundButton;

class SecondCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	final Gkcy activity;
	
	SecondCheckListener(Gkcy gkcy) {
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
