/*
 * Closes the DevFuns screen it was built with on any click, whatever view was tapped.
 */
package cn.melvono.vip.feng.ui.scorewall;

import android.view.View;

/**
 * The title bar's return button: closes the score wall.
 */
class BackClickListener implements View.OnClickListener {
	final DevFuns activity;

	BackClickListener(DevFuns activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
