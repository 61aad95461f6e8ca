/*
 * Not an assertion test: boots Start through Robolectric's full lifecycle and prints every visible
 * TextView on its window. It then advances 2000 ms so Start moves on, and prints the screen that
 * follows the same way.
 */
package com.jalvomex.easystudy;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host: `mvn -q test -Dtest=RunApp`. Launches Start as Android would,
 * lets its 2000 ms pass and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void run() {
		Start start = Robolectric.buildActivity(Start.class).setup().get();
		print(start);
		// Advancing 2000 ms lets Start launch the next screen, which TestSupport.next then
		// returns.
		TestSupport.idle(2000);
		print(TestSupport.next(start));
	}

	private static void print(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName());
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// Buttons are TextViews too, so their labels print; hidden views are skipped, and
		// TextViews are not walked further.
		if (view instanceof TextView && view.isShown()) {
			System.out.println("  [" + ((TextView) view).getText() + "]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
