/*
 * Tests the splash screen's timing, the main menu's buttons and its copied databases, and the two
 * ways to quit: pressing back twice and the quit button.
 */
package com.jalvomex.easystudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 and 2: the splash, the main menu with its databases, and leaving the app. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashOpensMainMenuAfterTwoSecondsWithDatabasesCopied() {
		Start start = Robolectric.buildActivity(Start.class).setup().get();
		assertTrue(start.findViewById(android.R.id.content) != null);
		// Nothing is started at 1900 ms and Easymain is started by 2000 ms, which places the
		// splash delay in that window.
		TestSupport.idle(1900);
		assertNull(shadowOf(start).peekNextStartedActivity());
		TestSupport.idle(100);
		assertTrue(start.isFinishing());
		Easymain main = TestSupport.next(start);

		int[] buttons = { R.id.mkycy, R.id.mkyall, R.id.mkymn, R.id.mainneww, R.id.maingramm,
				R.id.msearch, R.id.mgkcy, R.id.mgzall, R.id.mgkmn, R.id.mresume, R.id.mdownload,
				R.id.mquit };
		for (int id : buttons) {
			assertTrue(((Button) main.findViewById(id)).isShown());
		}
		for (String db : new String[] { "kycy.db", "gkcy.db", "kyall.db", "gzall.db", "allw.db" }) {
			// A length above zero means the database was copied with its content, not only created
			// empty.
			assertTrue(db, main.getDatabasePath(db).length() > 0);
		}
	}

	@Test
	public void backTwiceQuitsAndQuitButtonFinishes() {
		// backPressed is static, so it can keep a value from an earlier test; it is reset so that
		// the first press here only shows the toast.
		Easymain.backPressed = false;
		Easymain main = TestSupport.openMain();
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再次快按退出!", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		// No looper time passes between the two presses, so the second one counts as quick and
		// quits.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());

		Easymain again = TestSupport.openMain();
		TestSupport.click(again, R.id.mquit);
		assertTrue(again.isFinishing());
	}
}
