/*
 * Tests Kydyall, reached by typing a unit into Kyall and pressing go. The first test follows one
 * card screen through wrap-around steps, flings and 20-row jumps. It checks that the title always
 * names the unit of the current kyall.db row, then covers auto-play, the new-words book, and the
 * row the back key returns. The second test reuses KycyTest's strict players and state helper to
 * check the points unlock around word 110.
 */
package com.jalvomex.easystudy;

import static com.jalvomex.easystudy.GzallTest.text;
import static com.jalvomex.easystudy.GzallTest.word;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;

import cn.melvono.vip.feng.ui.DevInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

/** Jobs 8, 6 and 20 on Kydyall, opened through Kyall at a unit. */
@RunWith(RobolectricTestRunner.class)
public class KydyallTest {

	/**
	 * Kyall is opened from the main menu, given the unit, and the card screen it starts is
	 * returned.
	 */
	static Activity open(Easymain main, String unit) {
		Activity kyall = KycyTest.open(main, R.id.mkyall);
		GzallTest.field(kyall, unit);
		TestSupport.click(kyall, R.id.gzallgo);
		return TestSupport.next(kyall);
	}

	static void shows(Activity cards, int unit, int row) {
		assertEquals("考研英语第" + unit + "单元", text(cards, R.id.alldytitle));
		assertEquals(word("kyall.db", row), text(cards, R.id.alldyword));
	}

	@Test
	public void theTitleFollowsTheWordAndBackHandsThePositionBack() {
		Activity cards = open(TestSupport.openMain(), "1");
		// Row -1 of the word helper gives the row count, as in KycyTest.
		int count = Integer.valueOf(word("kyall.db", -1));
		shows(cards, 1, 0);
		// Stepping back from row 0 wraps to the last row, which the title reports as unit 30.
		TestSupport.click(cards, R.id.alldyfirst);
		shows(cards, 30, count - 1);
		KycyTest.swipe(cards, -150);
		shows(cards, 1, 0);
		// The 20-row jump back from row 0 wraps to count - 20, still in unit 30.
		TestSupport.click(cards, R.id.cydyqback);
		shows(cards, 30, count - 20);
		// Five forward jumps take count - 20 + 100, which wraps to row 80, in unit 2.
		for (int i = 0; i < 5; i++) {
			TestSupport.click(cards, R.id.alldyselectbutton);
		}
		shows(cards, 2, 80);
		// The fling back reaches row 79, and two more steps back reach 78, the first row of unit
		// 2, and then 77 in unit 1.
		KycyTest.swipe(cards, 150);
		TestSupport.click(cards, R.id.alldyfirst);
		shows(cards, 2, 78);
		TestSupport.click(cards, R.id.alldyfirst);
		shows(cards, 1, 77);

		// Starting auto-play steps at once to row 78; the fling back is ignored, so row 78
		// remains.
		TestSupport.click(cards, R.id.alldyauto);
		KycyTest.swipe(cards, 150);
		shows(cards, 2, 78);
		TestSupport.idle(1800);
		TestSupport.click(cards, R.id.alldyauto);
		// The 1800 ms step brought row 79; after stopping, no further step comes within 3600 ms.
		TestSupport.idle(3600);
		shows(cards, 2, 79);

		TestSupport.click(cards, R.id.alldyneww);
		assertEquals("成功添入生词库!", ShadowToast.getTextOfLatestToast());
		TestSupport.click(cards, R.id.alldyneww);
		assertEquals("已添加过啦!", ShadowToast.getTextOfLatestToast());
		assertEquals(word("kyall.db", 79) + ";", KycyTest.book(cards));

		// The back key finishes the screen and returns the current row, 79, as the string extra
		// kyallid.
		cards.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(cards.isFinishing());
		assertEquals("79", shadowOf(cards).getResultIntent().getStringExtra("kyallid"));
	}

	/** Unit 2 starts at row 78; a jump and 11 steps reach row 109, word 110. */
	static Activity word110() {
		// The jump takes row 78 to 98, and 11 steps reach row 109.
		Activity cards = open(TestSupport.openMain(), "2");
		TestSupport.click(cards, R.id.alldyselectbutton);
		for (int i = 0; i < 11; i++) {
			TestSupport.click(cards, R.id.alldynext);
		}
		return cards;
	}

	@Test
	public void audioPastWord110NeedsTheUnlock() {
		TestSupport.openMain();
		KycyTest.strictPlayers();
		Activity cards = word110();
		assertEquals(State.STARTED, KycyTest.state(cards));
		TestSupport.click(cards, R.id.alldynext);
		// Two steps reach row 111, whose player stays INITIALIZED while points are short.
		TestSupport.click(cards, R.id.alldynext);
		assertEquals(State.INITIALIZED, KycyTest.state(cards));

		// 60 starting points plus 340 make 400, which reopening the screen spends.
		DevInstance.getInstance().addScore(340);
		cards = word110();
		assertEquals("0", DevInstance.getInstance().getScore());
		TestSupport.click(cards, R.id.alldynext);
		assertEquals(State.STARTED, KycyTest.state(cards));
		// A later 400 is kept, because the unlock is only charged once.
		DevInstance.getInstance().addScore(400);
		word110();
		assertEquals("400", DevInstance.getInstance().getScore());
	}
}
