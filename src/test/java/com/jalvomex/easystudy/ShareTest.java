/*
 * Tests the share panel that Gzall's share button opens: the dialog items and their order, the
 * exit entry's toast, and that after going back and opening Gzall again the list is unchanged, so
 * setting up the share a second time adds no duplicates. 腾讯微博 is not among the expected items.
 */
package com.jalvomex.easystudy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 21: the share panel set up by Easymain, opened from Gzall's share button. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	private static AlertDialog openPanel(Gzall gzall) {
		TestSupport.click(gzall, R.id.sharebt1);
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Spaces are removed so that labels padded with spaces still compare equal.
	 */
	private static List<String> labels(AlertDialog panel) {
		List<String> labels = new ArrayList<String>();
		for (CharSequence item : shadowOf(panel).getItems()) {
			labels.add(item.toString().replace(" ", ""));
		}
		return labels;
	}

	@Test
	public void gzallSharePanelListsPlatformsAndExitSaysBye() {
		Easymain main = TestSupport.openMain();
		TestSupport.click(main, R.id.mgzall);
		Gzall gzall = TestSupport.next(main);
		List<String> expected = Arrays.asList("QQ空间", "QQ", "新浪微博", "人人网", "豆瓣", "退出");
		AlertDialog panel = openPanel(gzall);
		assertEquals(expected, labels(panel));

		// Index 5 is 退出, the custom entry listed after the five platforms; picking it shows the
		// toast.
		shadowOf(panel).clickOnItem(5);
		TestSupport.idle(0);
		assertEquals("Bye!", ShadowToast.getTextOfLatestToast());

		// Back on the main menu Easymain sets the share up again: the panel stays the same.
		TestSupport.click(gzall, R.id.gzallback);
		main = TestSupport.next(gzall);
		TestSupport.click(main, R.id.mgzall);
		assertEquals(expected, labels(openPanel(TestSupport.next(main))));
	}
}
