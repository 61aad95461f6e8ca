package com.jalvomex.easystudy;

import android.view.View;

class DecrementPageListener implements View.OnClickListener {
	
	final Gzall activity;
	
	DecrementPageListener(Gzall gzall){
		this.activity = gzall;
	}
	@Override
	public void onClick(View v) {
		// Pages run from 1 to 36. An empty or non-numeric field counts as page 1, so one step back
		// wraps to 36.
		if (!activity.pageField.getText().toString().trim().matches("[0-9]{1,9}")) {
			 activity.page = 1;
			}
			else if (!activity.pageField.getText().toString().equals("")) {
			 activity.page = Integer.valueOf(activity.pageField.getText()
			   .toString().trim());
			}
			activity.page--;
			if (activity.page <= 0) {
				activity.page = 36;
			}
			activity.pageField.setText(String.valueOf(activity.page));
	}
	

}
