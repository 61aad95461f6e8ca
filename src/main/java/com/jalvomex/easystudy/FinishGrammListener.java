/*
 * Closes Gramm, calling saveUnlocked first so that state is stored before the activity finishes.
 */
package com.jalvomex.easystudy;

import android.view.View;

class FinishGrammListener implements View.OnClickListener {
	
final Gramm activity;
	
	FinishGrammListener(Gramm gramm){
		this.activity = gramm;
	}
	
	
	@Override
	public void onClick(View v) {
		
		activity.saveUnlocked();
		
		activity.finish();
	}

}
