/*
 * Shared checks for the card screens, run here on Kycy and reused by GkcyTest on Gkcy. Static
 * helpers open a screen from a fresh main menu and fake flings through the activity's own gesture
 * listener. They compare the shown word with GzallTest.word rows of the given database and read
 * the new-words book and the media player's state. Each scenario (browse, autoPlay, addAndResume,
 * locked) takes the menu button and database name, so one body serves both screens. Scenarios
 * start with TestSupport.openMain, and locked must install strict players before the screen is
 * opened.
 */
package com.jalvomex.easystudy;

import static com.jalvomex.easystudy.GzallTest.text;
import static com.jalvomex.easystudy.GzallTest.word;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.melvono.vip.feng.ui.DevInstance;

import com.jalvomex.db.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 5, 6 and 20 on Kycy. Gkcy has its own code on the same layout, so GkcyTest runs these
 * checks on it too.
 */
@RunWith(RobolectricTestRunner.class)
public class KycyTest {

	/** Opens the card screen behind this main-menu button. */
	static Activity open(Easymain main, int button) {
		// The card screen is the activity the button click starts; TestSupport.next returns it.
		TestSupport.click(main, button);
		return TestSupport.next(main);
	}

	/** A fling of dx pixels, as the swipe area's detector reports it. */
	static void swipe(Activity cards, float dx) {
		((GestureDetector.OnGestureListener) cards).onFling(
				MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 100, 0),
				MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 200 + dx, 100, 0), dx * 20, 0);
	}

	/**
	 * Asserts that the given view shows row `row` of db; the four tests use cyview1, the word
	 * view.
	 */
	static void shows(String db, int row, Activity cards, int view) {
		assertEquals(word(db, row), text(cards, view));
	}

	/** Steps, swipes and ±20 jumps wrapping at both ends, the two boxes, the hint to Jfq. */
	static void browse(int button, String db) {
		Activity cards = open(TestSupport.openMain(), button);
		// Asking GzallTest.word for row -1 yields the row count as text, which is why it is parsed
		// here.
		int count = Integer.valueOf(word(db, -1));
		shows(db, 0, cards, R.id.cyview1);
		// cybtfirst moves one back, so from row 0 it wraps to the last row.
		TestSupport.click(cards, R.id.cybtfirst);
		shows(db, count - 1, cards, R.id.cyview1);
		TestSupport.click(cards, R.id.cybtnext);
		shows(db, 0, cards, R.id.cyview1);
		// A positive dx goes back and a negative one goes forward: +150 wraps to count - 1, and
		// the two -150 flings reach row 0 and then row 1.
		swipe(cards, 150);
		shows(db, count - 1, cards, R.id.cyview1);
		swipe(cards, -150);
		swipe(cards, -150);
		// A 5-pixel fling is too short to count, so the word stays on row 1.
		swipe(cards, -5);
		shows(db, 1, cards, R.id.cyview1);
		// cyqback jumps 20 back with wrap: from row 1 this is 1 - 20 + count = count - 19.
		TestSupport.click(cards, R.id.cyqback);
		shows(db, count - 19, cards, R.id.cyview1);
		// cyselectbutton jumps 20 forward: count - 19 + 20 wraps to row 1, and a second jump
		// reaches row 21.
		TestSupport.click(cards, R.id.cyselectbutton);
		shows(db, 1, cards, R.id.cyview1);
		TestSupport.click(cards, R.id.cyselectbutton);
		shows(db, 21, cards, R.id.cyview1);
		// The meaning view opens with the phonetic, which is written in slashes.
		assertTrue(text(cards, R.id.cyview2).startsWith("/"));

		TextView meaning = (TextView) cards.findViewById(R.id.cyview2);
		((CheckBox) cards.findViewById(R.id.cycheckhidde)).setChecked(true);
		// Hiding the meaning sets its text colour to 0 (fully transparent); unchecking restores
		// opaque black, 0xff000000.
		assertEquals(0, meaning.getCurrentTextColor());
		((CheckBox) cards.findViewById(R.id.cycheckhidde)).setChecked(false);
		assertEquals(0xff000000, meaning.getCurrentTextColor());
		((CheckBox) cards.findViewById(R.id.cycheckmt)).setChecked(true);
		// The mute box acts on the system music stream, not just this screen's player.
		assertTrue(((AudioManager) cards.getSystemService(Activity.AUDIO_SERVICE))
				.isStreamMute(AudioManager.STREAM_MUSIC));

		TestSupport.click(cards, R.id.cydnmp3);
		// The voice-download button asks first; confirming is what opens the points page.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs whatever the dialog's handler posted before the started activity is checked.
		TestSupport.idle(0);
		assertEquals(Jfq.class.getName(), shadowOf(cards).getNextStartedActivity().getComponent().getClassName());
	}

	/** Auto-play steps at once and every 1800 ms, ignoring swipes and hiding four buttons. */
	static void autoPlay(int button, String db) {
		Activity cards = open(TestSupport.openMain(), button);
		Button auto = (Button) cards.findViewById(R.id.cybtauto);
		// Starting auto-play steps once at once, to row 1, relabels the button and hides cybtneww.
		TestSupport.click(cards, R.id.cybtauto);
		assertEquals("停止", auto.getText().toString());
		assertEquals(View.GONE, cards.findViewById(R.id.cybtneww).getVisibility());
		// Swipes are ignored while auto-play runs, so the word stays on row 1.
		swipe(cards, -150);
		shows(db, 1, cards, R.id.cyview1);
		// One 1800 ms period later the next step lands on row 2.
		TestSupport.idle(1800);
		shows(db, 2, cards, R.id.cyview1);
		TestSupport.click(cards, R.id.cybtauto);
		assertEquals("自动", auto.getText().toString());
		assertEquals(View.VISIBLE, cards.findViewById(R.id.cybtneww).getVisibility());
		// After stopping, no timed step fires even after two periods; the swipe that follows works
		// again and moves to row 3.
		TestSupport.idle(3600);
		swipe(cards, -150);
		shows(db, 3, cards, R.id.cyview1);
	}

	/** The new-words book's words, in order. */
	static String book(Activity activity) {
		// Opens neww.db at version 1 through the app's own DatabaseHelper, the same book the 生词
		// buttons write to.
		Cursor cursor = new DatabaseHelper(activity, "neww.db", null, 1).getReadableDatabase()
				.rawQuery("select word from ebook", null);
		String words = "";
		while (cursor.moveToNext()) {
			// Each word is followed by ";", so one word reads "w;" and an empty book reads "".
			words += cursor.getString(0) + ";";
		}
		cursor.close();
		return words;
	}

	/** Adds the word shown to the book once; back saves the position, reopening resumes it. */
	static void addAndResume(int button, String db) {
		Activity cards = open(TestSupport.openMain(), button);
		TestSupport.click(cards, R.id.cybtnext);
		TestSupport.click(cards, R.id.cybtnext);
		TestSupport.click(cards, R.id.cybtneww);
		assertEquals("成功添入生词库!", ShadowToast.getTextOfLatestToast());
		TestSupport.click(cards, R.id.cybtneww);
		assertEquals("已添加过啦!", ShadowToast.getTextOfLatestToast());
		// Two presses stored the row-2 word only once.
		assertEquals(word(db, 2) + ";", book(cards));

		// Back finishes the card screen; TestSupport.next then yields the main screen it started,
		// and reopening must resume at row 2.
		TestSupport.click(cards, R.id.cyback);
		assertTrue(cards.isFinishing());
		cards = open(TestSupport.next(cards), button);
		shows(db, 2, cards, R.id.cyview1);
	}

	/** Players made from now on throw on a call their state does not allow, such as an unprepared start. */
	static void strictPlayers() {
		// The listener only affects players created after this call, so it has to run before the
		// card screen is opened.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(InvalidStateBehavior.ASSERT));
	}

	static State state(Activity cards) {
		// Reads the mediaPlayer field of whichever card class this is; anything not Kycy or Gkcy
		// is cast to Kydyall.
		MediaPlayer player = cards instanceof Kycy ? ((Kycy) cards).mediaPlayer
				: cards instanceof Gkcy ? ((Gkcy) cards).mediaPlayer : ((Kydyall) cards).mediaPlayer;
		// INITIALIZED means a source was set but the player was never prepared or started.
		return shadowOf(player).getState();
	}

	/** Below 400 points rows past free get no prepared audio; 400 points unlock once. */
	static void locked(int button, String db, int free) {
		Easymain main = TestSupport.openMain();
		strictPlayers();
		Activity cards = open(main, button);
		// Each press jumps 20 rows, so free / 20 presses reach row `free`: for 120, six presses
		// reach row 120.
		for (int i = 0; i < free / 20; i++) {
			TestSupport.click(cards, R.id.cyselectbutton);
		}
		assertEquals(State.STARTED, state(cards));
		// One more step, to row free + 1, leaves the player INITIALIZED while points are short.
		TestSupport.click(cards, R.id.cybtnext);
		assertEquals(State.INITIALIZED, state(cards));

		// The first run starts with 60 points, so adding 340 makes exactly 400.
		DevInstance.getInstance().addScore(340);
		TestSupport.click(cards, R.id.cyback);
		cards = open(TestSupport.next(cards), button);
		// Reopening the screen spends all 400 on the unlock, and repeat then plays the resumed
		// locked row.
		assertEquals("0", DevInstance.getInstance().getScore());
		TestSupport.click(cards, R.id.cybtrepeat);
		assertEquals(State.STARTED, state(cards));

		// Points gained after the unlock are not charged again on reopening.
		DevInstance.getInstance().addScore(400);
		TestSupport.click(cards, R.id.cyback);
		cards = open(TestSupport.next(cards), button);
		assertEquals("400", DevInstance.getInstance().getScore());
	}

	@Test
	public void browsesWrapsJumpsAndHidesTheMeaning() {
		browse(R.id.mkycy, "kycy.db");
	}

	@Test
	public void autoPlayStepsEvery1800msUntilStopped() {
		autoPlay(R.id.mkycy, "kycy.db");
	}

	@Test
	public void addsTheWordOnceAndResumesWhereItWasLeft() {
		addAndResume(R.id.mkycy, "kycy.db");
	}

	@Test
	public void audioPastWord120NeedsTheUnlock() {
		// With free = 120, the helper makes six 20-row jumps.
		locked(R.id.mkycy, "kycy.db", 120);
	}
}
