/*
 * Opens the points page Jfq from a Gzdyall card's pronunciation hint. It checks the score text,
 * the link to the DevFuns wall, what each share pays and the panel's exit item. open confirms the
 * hint dialog; share clicks a platform by its label and returns the toast, resetting toasts first
 * so that a share with no toast reads as null.
 */
package com.jalvomex.easystudy;

import static com.jalvomex.easystudy.GzallTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.melvono.vip.feng.ui.DevInstance;
import cn.melvono.vip.feng.ui.scorewall.DevFuns;

import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Job 19: the points page, opened from Gzdyall's pronunciation hint. */
@RunWith(RobolectricTestRunner.class)
public class JfqTest {

	/** Confirms the hint dialog on these cards and returns the points page it opened. */
	static Jfq open(Gzdyall cards) {
		TestSupport.click(cards, R.id.alldydnmp3);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idle(0);
		return TestSupport.next(cards);
	}

	/** Picks this platform in the share panel and returns the toast it gave. */
	static String share(Jfq jfq, String platform) {
		ShadowToast.reset();
		TestSupport.click(jfq, R.id.jfqshare);
		AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(panel).clickOnItem(Arrays.asList(shadowOf(panel).getItems()).indexOf(platform));
		TestSupport.idle(0);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void showsThePointsOpensTheWallAndPaysEachShareOnce() {
		Easymain main = TestSupport.openMain();
		TestSupport.click(main, R.id.mgzall);
		Gzall gzall = TestSupport.next(main);
		TestSupport.click(gzall, R.id.gzallgo);
		Gzdyall cards = TestSupport.next(gzall);
		Jfq jfq = open(cards);
		assertTrue(text(jfq, R.id.jfqscore).endsWith(" 60"));
		TestSupport.click(jfq, R.id.jfqwall);
		assertEquals(DevFuns.class.getName(), shadowOf(jfq).getNextStartedActivity().getComponent().getClassName());

		assertEquals("分享成功,返回更新分数!", share(jfq, "QQ"));
		// The first platform's share adds 45 to the starting 60.
		assertEquals("105", DevInstance.getInstance().getScore());
		// Nothing is posted by the stand-in, so Sina (paid only on status 200) gives nothing.
		assertEquals(null, share(jfq, "新浪微博"));
		assertEquals("105", DevInstance.getInstance().getScore());
		// The exit item answers with its own toast; the page is then finished with the close
		// button.
		assertEquals("Bye!", share(jfq, "\u9000  \u51fa"));
		TestSupport.click(jfq, R.id.jfqclose);
		assertTrue(jfq.isFinishing());

		// Reopened, the page shows the new points and remembers the QQ share.
		jfq = open(cards);
		assertTrue(text(jfq, R.id.jfqscore).endsWith(" 105"));
		// The paid share is remembered after reopening, so trying it again shows a toast and pays
		// nothing.
		assertEquals("分享过啦,试试其它吧!", share(jfq, "QQ"));
		assertEquals("105", DevInstance.getInstance().getScore());
		// Calling the post listener directly with status 200 imitates a completed post, which pays
		// 50 the first time.
		SharePostListener posted = new SharePostListener(new ShareClickListener(jfq));
		posted.onComplete(SHARE_MEDIA.SINA, 200, null);
		assertEquals("155", DevInstance.getInstance().getScore());
		// A repeated completion for the same platform only shows the toast, leaving the score at
		// 155.
		posted.onComplete(SHARE_MEDIA.SINA, 200, null);
		assertEquals("分享过啦,试试其它吧!", ShadowToast.getTextOfLatestToast());
		assertEquals("155", DevInstance.getInstance().getScore());
	}
}
