/*
 * Opens the main menu and clicks the mresume button. It then checks that the latest alert dialog
 * is showing and carries the expected text, and that its positive button closes it.
 */
package com.jalvomex.easystudy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 3: the about dialog of the main menu. */
@RunWith(RobolectricTestRunner.class)
public class AboutDialogTest {

	@Test
	public void aboutButtonShowsTheAboutTextAndItsButtonClosesIt() {
		Easymain main = TestSupport.openMain();
		TestSupport.click(main, R.id.mresume);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertTrue(shadowOf(dialog).getMessage().toString().contains("英汉词典"));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs pending main-looper work before checking that the dialog has closed.
		TestSupport.idle(0);
		assertFalse(dialog.isShowing());
	}
}
