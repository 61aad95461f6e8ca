/*
 * Keeps one Activity reference: the constructor sets it and attach replaces it.
 */
package com.jalvomex.common;

import android.app.Activity;

/**
 * Holds the activity that Gzall attaches; init() has nothing to set up.
 */
public class ActivityHelper {
	private Activity activity;

	public ActivityHelper(Activity activity) {
		this.activity = activity;
	}

	public void attach(Activity activity) {
		this.activity = activity;
	}

	public void init() {
	}
}
