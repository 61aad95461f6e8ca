/*
 * Checks the chapter lists behind the maingramm and mgkmn buttons: which rows open freely, which
 * show the locked notice, and how the score pays for an unlock. The helpers open a list, click a
 * row, read the reader's text and read the score from DevInstance.
 */
package com.jalvomex.easystudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import cn.melvono.vip.feng.ui.DevInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 12, 17 and 20: the grammar and gaokao chapter lists, their locks and the unlock. */
@RunWith(RobolectricTestRunner.class)
public class ChaptersTest {

	/** Opens the chapter list behind this main-menu button. */
	static Activity list(Easymain main, int button) {
		TestSupport.click(main, button);
		return TestSupport.next(main);
	}

	/** Clicks the row at this position and returns the reader that it opened. */
	static Alltextdisp reader(Activity list, int position) {
		shadowOf((ListView) list.findViewById(R.id.kcmutilistview)).performItemClick(position);
		return TestSupport.next(list);
	}

	static String read(Activity list, int position) {
		return reader(list, position).contentView.getText().toString();
	}

	static String score() {
		return String.valueOf(DevInstance.getInstance().getScore());
	}

	@Test
	public void freeChaptersOpenAndTheRestShowTheLockedNoticeBelow400() {
		Easymain main = TestSupport.openMain();
		Activity gramm = list(main, R.id.maingramm);
		assertEquals(20, ((ListView) gramm.findViewById(R.id.kcmutilistview)).getCount());
		// Row 4 of Gramm opens its chapter while row 5 shows the locked notice; in the other list
		// the boundary falls between rows 1 and 2.
		assertTrue(read(gramm, 4).startsWith("第5章 形容词和副词"));
		assertTrue(read(gramm, 5).contains("积分不足"));

		Activity gkmn = list(main, R.id.mgkmn);
		assertEquals(13, ((ListView) gkmn.findViewById(R.id.kcmutilistview)).getCount());
		assertTrue(read(gkmn, 1).startsWith("第2章 高考常用短语二"));
		assertTrue(read(gkmn, 2).contains("积分不足"));
		// Showing locked notices spends nothing; the starting score stays at 60.
		assertEquals("60", score());
	}

	@Test
	public void fourHundredPointsUnlockEachListOnceAndForGood() {
		Easymain main = TestSupport.openMain();
		// 340 plus the starting 60 makes exactly 400.
		DevInstance.getInstance().addScore(340);
		Activity gramm = list(main, R.id.maingramm);
		assertTrue(read(gramm, 5).startsWith("第6章"));
		// The unlock spent all 400; reading row 5 again costs nothing, so the unlock is kept for
		// the list.
		assertEquals("0", score());
		assertTrue(read(gramm, 5).startsWith("第6章"));
		assertEquals("0", score());

		// A fresh 400 pays for the other list in the same way.
		DevInstance.getInstance().addScore(400);
		assertTrue(read(list(main, R.id.mgkmn), 2).startsWith("第3章"));
		assertEquals("0", score());

		// Freshly opened lists stay unlocked with no points left, so the unlocks persist beyond
		// the activities.
		assertTrue(read(list(main, R.id.maingramm), 5).startsWith("第6章"));
		assertTrue(read(list(main, R.id.mgkmn), 3).startsWith("第4章"));
		assertEquals("0", score());
	}
}
