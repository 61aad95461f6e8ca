/*
 * Splash screen that shows the start layout and, after delayMillis (2000 ms), runs
 * StartMainRunnable on a handler bound to the main thread.
 */
package com.jalvomex.easystudy;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class Start extends Activity {

	private final int delayMillis = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.start);

		new Handler().postDelayed(new StartMainRunnable(this), delayMillis);
	}

}
