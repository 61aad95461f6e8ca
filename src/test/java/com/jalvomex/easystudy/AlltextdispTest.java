/*
 * Tests the reader Alltextdisp opened from Gramm's chapter list: the text-size and position
 * dialogs, the theme toggle, the points dialog that opens Jfq, and keeping the scroll position
 * across back and reopening. open builds the reader by hand from the intent that the list click
 * started, so that the text view can be made taller before its first layout. choose clicks a
 * reader button and then an item of the dialog it showed.
 */
package com.jalvomex.easystudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 18: reading a chapter. */
@RunWith(RobolectricTestRunner.class)
public class AlltextdispTest {

	/**
	 * Clicks Gramm's first chapter and builds the reader that it started, its text made taller
	 * than the screen (the chapter texts are one line) so that there is room to scroll.
	 */
	static Alltextdisp open(Activity gramm) {
		shadowOf((ListView) gramm.findViewById(R.id.kcmutilistview)).performItemClick(0);
		// Built from the very intent the click started, so the reader receives the same extras as
		// it would in the app.
		ActivityController<Alltextdisp> controller = Robolectric.buildActivity(Alltextdisp.class,
				shadowOf(gramm).getNextStartedActivity()).create();
		// Set between create and start, before the first layout, so the scroll view has content
		// that can scroll.
		controller.get().contentView.setMinHeight(5000);
		Alltextdisp reader = controller.start().postCreate(null).resume().visible().get();
		TestSupport.idle(0);
		return reader;
	}

	static Alltextdisp open() {
		return open(ChaptersTest.list(TestSupport.openMain(), R.id.maingramm));
	}

	/** Clicks a button of the reader and then the item at this index of the dialog it showed. */
	static void choose(Activity reader, int button, int index) {
		TestSupport.click(reader, button);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(index);
		TestSupport.idle(0);
		// Each choice must close its dialog as well as apply the choice.
		assertFalse(dialog.isShowing());
	}

	@Test
	public void sizeAndPositionDialogsApplyTheChoice() {
		Alltextdisp reader = open();
		assertTrue(reader.contentView.getText().toString().startsWith("第1章 语法概述"));
		// Item 3 of the size dialog sets a text size of 24.
		choose(reader, R.id.alltextdsipsize, 3);
		assertEquals(24f, reader.contentView.getTextSize(), 0.01f);

		// Items 1, 2 and 0 of the position dialog scroll to a middle, a lower and the top position
		// respectively.
		choose(reader, R.id.allskipbt, 1);
		int middle = reader.scrollView.getScrollY();
		assertTrue(middle > 0);
		choose(reader, R.id.allskipbt, 2);
		assertTrue(reader.scrollView.getScrollY() > middle);
		choose(reader, R.id.allskipbt, 0);
		assertEquals(0, reader.scrollView.getScrollY());
	}

	@Test
	public void themeButtonTogglesDarkAndLightAndPointsDialogOpensJfq() {
		Alltextdisp reader = open();
		Button theme = (Button) reader.findViewById(R.id.alltextreadtype);
		// The reader starts on black text, since one click gives white and a second click returns
		// to black.
		TestSupport.click(reader, R.id.alltextreadtype);
		assertEquals("Theme1", theme.getText().toString());
		assertEquals(Color.WHITE, reader.contentView.getCurrentTextColor());
		TestSupport.click(reader, R.id.alltextreadtype);
		assertEquals("Theme2", theme.getText().toString());
		assertEquals(Color.BLACK, reader.contentView.getCurrentTextColor());

		// The points button shows a dialog whose positive button starts Jfq.
		TestSupport.click(reader, R.id.alltextbtdn);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.idle(0);
		assertTrue(TestSupport.next(reader) instanceof Jfq);
	}

	@Test
	public void backSavesThePositionAndReopeningRestoresIt() {
		Activity gramm = ChaptersTest.list(TestSupport.openMain(), R.id.maingramm);
		Alltextdisp reader = open(gramm);
		assertEquals(0, reader.scrollView.getScrollY());
		// The position is set by hand to 700, which back must store.
		reader.scrollView.scrollTo(0, 700);
		TestSupport.click(reader, R.id.alltextdsipback);
		assertTrue(reader.isFinishing());
		// Reopening from the same list shows the stored offset, so it outlives the finished
		// reader.
		assertEquals(700, open(gramm).scrollView.getScrollY());
	}
}
