/*
 * Switches Gkcy between manual and automatic word display, using the toggle button's own label as
 * the state. Starting auto-play hides four buttons and posts autoRunnable. Stopping shows the
 * buttons again and removes autoRunnable from the handler.
 */
package com.jalvomex.easystudy;

import android.view.View;
import android.widget.Button;

class AutoToggleListener implements View.OnClickListener {

	final Gkcy activity;
	private final Button toggleButton;
	private final Button buttonOne;
	private final Button buttonTwo;
	private final Button buttonThree;
	private final Button buttonFour;
	

	
	AutoToggleListener(Gkcy gkcy, Button toggleButton,  Button buttonOne,   Button buttonTwo, Button buttonThree, Button buttonFour) {
		this.activity = gkcy;
		this.toggleButton = toggleButton;
		this.buttonOne = buttonOne;
		this.buttonTwo = buttonTwo;
		this.buttonThree = buttonThree;
		this.buttonFour = buttonFour;
	}
	

	
	@Override
	public void onClick(View view) {
		// A label that matches neither text leaves everything unchanged.
		if ("自动".equals(toggleButton.getText().toString())) {

			// swipeDistance is 10000 while auto-playing and goes back to 10 once auto-play stops.
			activity.swipeDistance = 10000;
			buttonOne.setVisibility(View.GONE);
			buttonTwo.setVisibility(View.GONE);
			buttonThree.setVisibility(View.GONE);
			buttonFour.setVisibility(View.GONE);

			toggleButton.setText("停止");

			// Posting autoRunnable starts the loop, and removing it on stop ends it.
			activity.handler.post(activity.autoRunnable);

		} else if ("停止".equals(toggleButton.getText().toString())) {

			activity.swipeDistance = 10;

			buttonOne.setVisibility(View.VISIBLE);
			buttonTwo.setVisibility(View.VISIBLE);
			buttonThree.setVisibility(View.VISIBLE);
			buttonFour.setVisibility(View.VISIBLE);

			toggleButton.setText("自动");

			activity.handler.removeCallbacks(activity.autoRunnable);
		}

	}
}
