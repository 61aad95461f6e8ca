/*
 * Tests Kyall, the kaoyan unit picker. The first test hands the shared GzallTest field check this
 * screen's values. The second opens unit 3, checks the card screen's title and first word, steps
 * back once and returns. It then checks that the unit field and the resumed word id hold up both
 * after the result is delivered and after Kyall is reopened.
 */
package com.jalvomex.easystudy;

import static com.jalvomex.easystudy.GzallTest.field;
import static com.jalvomex.easystudy.GzallTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: the kaoyan units (Kyall) opening Kydyall at a unit and resuming its last word. */
@RunWith(RobolectricTestRunner.class)
public class KyallTest {

	@Test
	public void unitFieldWrapsAndRefusesBadInput() {
		GzallTest.checkField(GzallTest.units(R.id.mkyall), "30", "8", "输入有误自动选8,请重新选择!");
	}

	@Test
	public void aUnitOpensAtItsFirstWordAndTheLastWordIsResumed() {
		Activity kyall = GzallTest.units(R.id.mkyall);
		field(kyall, "3");
		TestSupport.click(kyall, R.id.gzallgo);
		// The request intent is kept before TestSupport.next consumes it, because receiveResult
		// below needs it to route the card screen's result back to Kyall.
		Intent sent = shadowOf(kyall).peekNextStartedActivity();
		Activity cards = TestSupport.next(kyall);
		assertEquals("考研英语第3单元", text(cards, R.id.alldytitle));
		// Units hold 78 rows each (KydyallTest shows unit 2 starting at row 78), so unit 3 starts
		// at row 156.
		assertEquals(GzallTest.word("kyall.db", 156), text(cards, R.id.alldyword));
		// One step back from row 156 lands on row 155, which falls in unit 2.
		TestSupport.click(cards, R.id.alldyfirst);

		TestSupport.click(cards, R.id.alldyback);
		// Robolectric does not deliver activity results by itself, so the card screen's code and
		// intent are passed to Kyall by hand.
		shadowOf(kyall).receiveResult(sent, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
		assertEquals("2", field(kyall, null));
		kyall = GzallTest.reopen(kyall, R.id.mkyall);
		assertEquals("2", field(kyall, null));
		TestSupport.click(kyall, R.id.gzallgo);
		// The resumed word id travels as a string extra, here the row 155 left on.
		assertEquals("155", shadowOf(kyall).getNextStartedActivity().getStringExtra("kywordId"));
	}
}
