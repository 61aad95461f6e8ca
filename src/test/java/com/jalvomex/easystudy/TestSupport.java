/*
 * Helpers that drive the app the way a user does. openMain runs the splash for its delay, next
 * builds whatever activity was started last, and click and idle run the posted work on the main
 * looper with Robolectric's paused clock.
 */
package com.jalvomex.easystudy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** Drives the app as a user does: from the launcher Start, through the activities it starts. */
public final class TestSupport {

	private TestSupport() {
	}

	/** Launches Start, lets its 2000 ms pass and builds the Easymain that it started. */
	public static Easymain openMain() {
		// Every data source becomes known to Robolectric's media player, lasting 1000 ms and
		// prepared with no delay.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Start start = Robolectric.buildActivity(Start.class).setup().get();
		// This matches the splash delay that StartTest pins between 1900 and 2000 ms.
		idle(2000);
		return next(start);
	}

	/** Builds, with its intent, the activity that {@code from} started last. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from) {
		// The intent is taken off the queue, so a second call for the same start throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			throw new AssertionError("nothing was started by " + from);
		}
		try {
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			// setup runs create, start and resume, with the intent as sent.
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Clicks the view with this id and runs what the click posted. */
	public static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// idle(0) runs the tasks already due without moving the clock on.
		idle(0);
	}

	/** Lets this many milliseconds pass on the main looper. */
	public static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
