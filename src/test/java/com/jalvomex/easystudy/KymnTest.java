/*
 * Tests Kymn, the kaoyan review chapter list, through ChaptersTest's list, read and score helpers.
 * Without points there are ten chapters: free ones open, locked ones show a 积分不足 notice, and the
 * score stays at 60. With 400 points, the first locked chapter read spends them once, and later
 * reads stay free.
 */
package com.jalvomex.easystudy;

import static com.jalvomex.easystudy.ChaptersTest.list;
import static com.jalvomex.easystudy.ChaptersTest.read;
import static com.jalvomex.easystudy.ChaptersTest.score;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import cn.melvono.vip.feng.ui.DevInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 9 and 20: the kaoyan review chapters, their lock and the one-time unlock. */
@RunWith(RobolectricTestRunner.class)
public class KymnTest {

	@Test
	public void freeChaptersOpenAndTheRestShowTheLockedNotice() {
		Easymain main = TestSupport.openMain();
		Activity kymn = list(main, R.id.mkymn);
		assertEquals(10, ((ListView) kymn.findViewById(R.id.kcmutilistview)).getCount());
		assertTrue(read(kymn, 1).startsWith("第2章 考研高频词汇二"));
		assertTrue(read(kymn, 2).contains("积分不足"));
		// Reading a locked chapter with too few points costs nothing.
		assertEquals("60", score());
		// The list's button closes the screen.
		TestSupport.click(kymn, R.id.kcmutidispbtn);
		assertTrue(kymn.isFinishing());
	}

	@Test
	public void fourHundredPointsUnlockOnceAndForGood() {
		Easymain main = TestSupport.openMain();
		// 60 starting points plus 340 give exactly the 400 the unlock needs.
		DevInstance.getInstance().addScore(340);
		Activity kymn = list(main, R.id.mkymn);
		assertTrue(read(kymn, 5).startsWith("第6章"));
		assertTrue(read(kymn, 3).startsWith("第4章"));
		// The first locked read spent all 400 points.
		assertEquals("0", score());
		// A freshly opened list still reads locked chapters, with nothing more spent.
		assertTrue(read(list(main, R.id.mkymn), 4).startsWith("第5章"));
		assertEquals("0", score());
	}
}
