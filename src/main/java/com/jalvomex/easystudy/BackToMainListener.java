/*
 * Returns from Gkcy to Easymain. Before leaving, it stops auto-play, closes the word cursor and
 * the database, stops sound, unmutes and saves state.
 */
package com.jalvomex.easystudy;

import android.content.Intent;
import android.view.View;

class BackToMainListener implements View.OnClickListener {
	

	final Gkcy activity;

	
	BackToMainListener(Gkcy gkcy) {
		this.activity = gkcy;
	}

	@Override
	public void onClick(View v) {
		
		// Removed before the cursor closes, so no queued auto-play step runs after the cursor and
		// database are shut.
		activity.handler.removeCallbacks(activity.autoRunnable);
		activity.cursor.close();
		activity.database.close();
		activity.stopSound();
		activity.setMuted(false);
		activity.saveState();
		Intent intent = new Intent(activity, Easymain.class);
		activity.startActivity(intent);
		activity.finish();

	}

}
