/*
 * Logs each long press on the title through DevFuns.logDebug and changes nothing else.
 */
package cn.melvono.vip.feng.ui.utils;

import android.view.View;

import cn.melvono.vip.feng.ui.scorewall.DevFuns;

/**
 * Long click on the score wall's title: noted in test mode, left unconsumed.
 */
public class TitleLongClickListener implements View.OnLongClickListener {
	final DevFuns activity;

	public TitleLongClickListener(DevFuns activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		this.activity.logDebug("title long click");
		// false leaves the long press unconsumed, so the view's usual click handling still runs.
		return false;
	}
}
