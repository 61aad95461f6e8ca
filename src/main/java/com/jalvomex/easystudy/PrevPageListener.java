/*
 * Moves Gkcy's word cursor back 20 rows, wrapping from the start to the end. It then loads and
 * shows that row and plays its word, mirroring NextPageListener.
 */
package com.jalvomex.easystudy;

import android.view.View;

class PrevPageListener implements View.OnClickListener {
	
	final Gkcy activity;
	
	PrevPageListener(Gkcy gkcy) {
		this.activity = gkcy;
	}

	@Override
	public void onClick(View v) {
	
		// Positions 0 through 19 wrap around. With 100 rows, position 5 goes to 100 + 5 - 20 = 85
		// and position 19 goes to 99, while position 40 goes to 20. Moving forward from 85 lands
		// on 5, and moving back from there returns to 85.
		if (activity.cursor.getPosition() - 19 <= 0) {

			activity.cursor.moveToPosition(activity.cursor.getCount()
					+ activity.cursor.getPosition() - 20);
		} else if (activity.cursor.getPosition() - 19 > 0) {
			activity.cursor.moveToPosition(activity.cursor.getPosition() - 20);
		}
		activity.position = activity.cursor.getPosition();

		activity.stopSound();
		// Cleared before appending, so the fields hold only the new row's values.
		activity.word = "";
		activity.phonetic = "";
		activity.explanation = "";
		activity.exampleEnglish = "";
		activity.exampleChinese = "";
		activity.word += activity.cursor.getString(activity.cursor.getColumnIndex("word")).trim();
		activity.phonetic += "/" + activity.cursor.getString(activity.cursor.getColumnIndex("pt")).trim() + "/";
		activity.explanation += activity.cursor.getString(activity.cursor.getColumnIndex("explain")).trim();
		activity.exampleEnglish += activity.cursor.getString(activity.cursor.getColumnIndex("eneg")).trim();
		activity.exampleChinese += activity.cursor.getString(activity.cursor.getColumnIndex("cneg")).trim();

		activity.wordView.setText(activity.word);

		activity.explainView.setText(activity.phonetic + "\n"
				+ activity.explanation);
		activity.translationView.setText(activity.exampleEnglish + "\n"
				+ activity.exampleChinese);

		activity.playSound(activity.word);
	}

}
