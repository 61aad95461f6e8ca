/*
 * Advances Gkcy's word cursor by 20 rows, wrapping past the end. It then copies the new row into
 * the activity's fields, refreshes the three text views and plays the word.
 */
package com.jalvomex.easystudy;

import android.view.View;

class NextPageListener implements View.OnClickListener {
	final Gkcy activity;

	NextPageListener(Gkcy gkcy) {
		this.activity = gkcy;
	}

	@Override
	public void onClick(View v) {
		// Near the end the jump wraps around. With 100 rows at position 85, the cursor moves to 20
		// - (100 - 85) = 5. At position 30 it moves to 50.
		if (activity.cursor.getPosition() >= (activity.cursor.getCount() - 20)) {
			activity.cursor.moveToPosition(20
					- (activity.cursor.getCount() - activity.cursor
							.getPosition()));
		} else if (activity.cursor.getPosition() < (activity.cursor.getCount() - 20)) {

			activity.cursor.moveToPosition(activity.cursor.getPosition() + 20);
		}
		activity.position = activity.cursor.getPosition();

		activity.stopSound();

		// The fields are emptied before appending, so the previous word's text does not carry
		// over.
		activity.word = "";
		activity.phonetic = "";
		activity.explanation = "";
		activity.exampleEnglish = "";
		activity.exampleChinese = "";

		activity.word += activity.cursor.getString(activity.cursor.getColumnIndex("word")).trim();

		activity.phonetic += "/" + activity.cursor.getString(activity.cursor.getColumnIndex("pt")).trim() + "/";

		activity.explanation += activity.cursor.getString(activity.cursor.getColumnIndex("explain")).trim();
		activity.exampleEnglish += activity.cursor.getString(activity.cursor
				.getColumnIndex("eneg")).trim();
		activity.exampleChinese += activity.cursor.getString(activity.cursor
				.getColumnIndex("cneg")).trim();
		activity.wordView.setText(activity.word);

		activity.explainView.setText(activity.phonetic + "\n" + activity.explanation);
		activity.translationView.setText(activity.exampleEnglish + "\n"+ activity.exampleChinese);

		activity.playSound(activity.word);
	}

}
