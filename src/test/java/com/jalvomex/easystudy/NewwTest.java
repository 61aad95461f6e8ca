/*
 * Tests Neww, the new-words book, and Newwadd, its add page. Each test seeds the ebook table of
 * neww.db with addWords, opens Neww from the main menu with text-to-speech reported ready, then
 * drives its buttons, swipes and dialogs. Results are checked on screen and against the table
 * through rows. The tests cover browsing with wrap-around and resume, recording-or-speech
 * playback, editing, deleting and clearing, list mode, auto-play intervals, the empty book and
 * saving a new word.
 */
package com.jalvomex.easystudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalvomex.db.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 10 and 11: the new-words book opened from the main menu's 生词本, and its add page. */
@RunWith(RobolectricTestRunner.class)
public class NewwTest {

	/**
	 * Shown in the meaning view whenever the book has no words.
	 */
	private static final String EMPTY = "没生词啦!请回首页,或本页添加.";

	private static DatabaseHelper book() {
		// Every call opens the same neww.db file at version 1 through the application context, so
		// the tests and the activities share one table.
		return new DatabaseHelper(RuntimeEnvironment.getApplication(), "neww.db", null, 1);
	}

	/** Adds rows as the card screens' 生词 buttons do: phonetic in slashes, meaning, examples. */
	private static void addWords(String... words) {
		SQLiteDatabase db = book().getWritableDatabase();
		for (String word : words) {
			ContentValues values = new ContentValues();
			values.put("word", word);
			values.put("pt", "/" + word + "/");
			values.put("explain", word + "义");
			values.put("eneg", word + " eg");
			values.put("cneg", "例");
			// The tests expect words back in the order they were inserted here.
			db.insert("ebook", null, values);
		}
		db.close();
	}

	/** The book as "word:explain:eneg" rows in id order. */
	private static String rows() {
		SQLiteDatabase db = book().getReadableDatabase();
		// Sorting by id keeps the string comparable with the insertion order.
		Cursor cursor = db.rawQuery("select word, explain, eneg from ebook order by id", null);
		String text = "";
		while (cursor.moveToNext()) {
			text += cursor.getString(0) + ":" + cursor.getString(1) + ":" + cursor.getString(2) + " ";
		}
		cursor.close();
		db.close();
		// trim drops the trailing space, so an empty book yields "".
		return text.trim();
	}

	private static Neww openNeww() {
		Easymain main = TestSupport.openMain();
		TestSupport.click(main, R.id.mainneww);
		Neww neww = TestSupport.next(main);
		// The init callback is fired by hand with SUCCESS so that the activity treats speech as
		// available.
		shadowOf(neww.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		return neww;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Runs the work the dialog's button handler posted before anything is asserted.
		TestSupport.idle(0);
	}

	private static void swipe(Neww neww, float fromX, float toX) {
		View layout = neww.findViewById(R.id.newwlayout);
		View.OnTouchListener listener = shadowOf(layout).getOnTouchListener();
		long t = android.os.SystemClock.uptimeMillis();
		// A down, a halfway move and an up at the same height, 10 ms apart, go straight to the
		// layout's touch listener. A right-to-left drag steps forward and a left-to-right one
		// steps back.
		listener.onTouch(layout, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
		listener.onTouch(layout, MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
		listener.onTouch(layout, MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 300, 0));
	}

	@Test
	public void browsesTheBookWithWrapAroundAndResumesWhereItLeftOff() {
		addWords("abandon", "zqfoo", "zqbar");
		Neww neww = openNeww();
		assertEquals("abandon", text(neww, R.id.newwword));
		assertEquals("/abandon/", text(neww, R.id.newwpt));
		assertEquals("abandon义", text(neww, R.id.newwexplain));
		assertEquals("abandon eg\n例", text(neww, R.id.newweg));
		// abandon has a recording in the assets: it plays and nothing is spoken.
		TestSupport.click(neww, R.id.newwreplay);
		assertNotNull(neww.mediaPlayer);
		assertNull(shadowOf(neww.tts).getLastSpokenText());

		TestSupport.click(neww, R.id.newwnext);
		assertEquals("zqfoo", text(neww, R.id.newwword));
		// No recording: text-to-speech reads the word.
		assertEquals("zqfoo", shadowOf(neww.tts).getLastSpokenText());
		TestSupport.click(neww, R.id.newwnext);
		// Two more steps go past the last word, zqbar, and wrap to the first.
		TestSupport.click(neww, R.id.newwnext);
		assertEquals("abandon", text(neww, R.id.newwword));
		TestSupport.click(neww, R.id.newwprev);
		assertEquals("zqbar", text(neww, R.id.newwword));
		// Dragging from 300 to 100 steps forward from zqbar and wraps to abandon; the two drags
		// back then reach zqbar and zqfoo.
		swipe(neww, 300, 100);
		assertEquals("abandon", text(neww, R.id.newwword));
		swipe(neww, 100, 300);
		swipe(neww, 100, 300);
		assertEquals("zqfoo", text(neww, R.id.newwword));

		AudioManager audio = (AudioManager) neww.getSystemService(Context.AUDIO_SERVICE);
		TestSupport.click(neww, R.id.newwmute);
		assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
		// show toggles the meaning between transparent (0) and opaque black.
		TestSupport.click(neww, R.id.newwshow);
		assertEquals(0, neww.explainView.getCurrentTextColor());
		TestSupport.click(neww, R.id.newwshow);
		assertEquals(0xff000000, neww.explainView.getCurrentTextColor());

		// Leaving the book unmutes the music stream muted above, and reopening resumes at the word
		// left on, zqfoo.
		TestSupport.click(neww, R.id.newwback);
		assertTrue(neww.isFinishing());
		assertEquals(false, audio.isStreamMute(AudioManager.STREAM_MUSIC));
		Easymain main = TestSupport.next(neww);
		TestSupport.click(main, R.id.mainneww);
		neww = TestSupport.next(main);
		assertEquals("zqfoo", text(neww, R.id.newwword));
	}

	@Test
	public void editsAMeaningDeletesWordsAndClearsTheBook() {
		addWords("zqa", "zqb", "zqc");
		Neww neww = openNeww();
		TestSupport.click(neww, R.id.newwnext);
		// The first press switches the button to 保存 and makes the meaning editable; the second
		// saves the edit to the current word, zqb.
		TestSupport.click(neww, R.id.newwedit);
		assertEquals("保存", neww.editButton.getText().toString());
		assertTrue(neww.explainView.isEnabled());
		neww.explainView.setText("新义");
		TestSupport.click(neww, R.id.newwedit);
		assertEquals("修改", neww.editButton.getText().toString());
		assertEquals(false, neww.explainView.isEnabled());
		// Only zqb's meaning changed; its example stayed as it was.
		assertEquals("zqa:zqa义:zqa eg zqb:新义:zqb eg zqc:zqc义:zqc eg", rows());

		// Cancelling keeps the word; confirming deletes it and the next step shows the following one.
		TestSupport.click(neww, R.id.newwdelete);
		// Only the confirming button of the dialog deletes.
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("zqa:zqa义:zqa eg zqb:新义:zqb eg zqc:zqc义:zqc eg", rows());
		TestSupport.click(neww, R.id.newwdelete);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals("删啦,下次不出现!", ShadowToast.getTextOfLatestToast());
		assertEquals("zqa:zqa义:zqa eg zqc:zqc义:zqc eg", rows());
		// After the word on screen is deleted, the next step shows the word that followed it.
		TestSupport.click(neww, R.id.newwnext);
		assertEquals("zqc", text(neww, R.id.newwword));
		assertEquals("zqc义", text(neww, R.id.newwexplain));
		// Deleting the last word: the next step wraps to the first.
		TestSupport.click(neww, R.id.newwdelete);
		answer(AlertDialog.BUTTON_POSITIVE);
		TestSupport.click(neww, R.id.newwnext);
		assertEquals("zqa", text(neww, R.id.newwword));

		TestSupport.click(neww, R.id.newwclear);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals("", rows());
		// Clearing empties the table and the screen at once.
		assertEquals("", text(neww, R.id.newwword));
		assertEquals(EMPTY, text(neww, R.id.newwexplain));
		// Stepping through an empty book keeps the empty notice.
		TestSupport.click(neww, R.id.newwnext);
		assertEquals(EMPTY, text(neww, R.id.newwexplain));
		TestSupport.click(neww, R.id.newwclear);
		// Clearing an empty book shows a toast instead.
		assertEquals("生词库已空,请添加!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void autoPlayStepsAtTheChosenIntervalAndListModeShowsEveryWord() {
		addWords("zqa", "zqb", "zqc");
		Neww neww = openNeww();
		TextView list = (TextView) neww.findViewById(R.id.newwlist);
		// List mode writes every word as "word  /pt/  meaning" lines into the example view and
		// hides the next button; pressing again restores the card.
		TestSupport.click(neww, R.id.newwlist);
		assertEquals("取消表", list.getText().toString());
		assertEquals("zqa  /zqa/  zqa义\nzqb  /zqb/  zqb义\nzqc  /zqc/  zqc义\n", text(neww, R.id.newweg));
		assertEquals(View.GONE, neww.findViewById(R.id.newwnext).getVisibility());
		TestSupport.click(neww, R.id.newwlist);
		assertEquals("全列表", list.getText().toString());
		assertEquals("zqa eg\n例", text(neww, R.id.newweg));

		TextView auto = (TextView) neww.findViewById(R.id.newwauto);
		// With the 2800 ms interval chosen, auto-play steps at once to zqb; nothing happens at
		// 1800 ms, and zqc arrives at 2800 ms.
		TestSupport.click(neww, R.id.newwt2800);
		TestSupport.click(neww, R.id.newwauto);
		assertEquals("停止", auto.getText().toString());
		assertEquals("zqb", text(neww, R.id.newwword));
		TestSupport.idle(1800);
		assertEquals("zqb", text(neww, R.id.newwword));
		TestSupport.idle(1000);
		assertEquals("zqc", text(neww, R.id.newwword));
		// The new interval applies from the step after the one already queued.
		TestSupport.click(neww, R.id.newwt1800);
		// The step already queued with 2800 ms brings zqa, wrapping past zqc; only then does the
		// 1800 ms period take over.
		TestSupport.idle(2800);
		assertEquals("zqa", text(neww, R.id.newwword));
		TestSupport.idle(1800);
		assertEquals("zqb", text(neww, R.id.newwword));
		TestSupport.click(neww, R.id.newwauto);
		assertEquals("自动", auto.getText().toString());
		assertEquals(View.VISIBLE, neww.findViewById(R.id.newwnext).getVisibility());
		// After stopping, no step comes in 5000 ms and next is visible again.
		TestSupport.idle(5000);
		assertEquals("zqb", text(neww, R.id.newwword));
	}

	@Test
	public void anEmptyBookSaysSoAndTheVoiceDialogOpensThePointsPage() {
		Neww neww = openNeww();
		assertEquals(EMPTY, text(neww, R.id.newwexplain));
		TestSupport.click(neww, R.id.newwprev);
		// Back, delete and auto all do nothing on an empty book: no dialog, auto-play not started,
		// notice unchanged.
		TestSupport.click(neww, R.id.newwdelete);
		TestSupport.click(neww, R.id.newwauto);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("自动", text(neww, R.id.newwauto));
		assertEquals(EMPTY, text(neww, R.id.newwexplain));

		TestSupport.click(neww, R.id.newwdnmp3);
		answer(AlertDialog.BUTTON_POSITIVE);
		// Confirming the voice dialog opens the points page.
		assertEquals(Jfq.class.getName(), shadowOf(neww).getNextStartedActivity().getComponent().getClassName());
		// The back key starts the main screen rather than only finishing.
		neww.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(Easymain.class.getName(), shadowOf(neww).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theAddPageSavesAWordWithItsMeaningAndRefusesAnEmptyOne() {
		Neww neww = openNeww();
		TestSupport.click(neww, R.id.newwadd);
		Newwadd add = TestSupport.next(neww);
		// An empty word is refused with a toast, without the confirm dialog, and nothing is
		// written.
		TestSupport.click(add, R.id.newwordaddsave);
		assertEquals("单词不能为空,请添加!", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("", rows());

		add.wordEdit.setText("zqnew");
		add.explainEdit.setText("新词");
		// The surrounding spaces of the example are dropped when saved.
		add.exampleEdit.setText(" a new eg ");
		TestSupport.click(add, R.id.newwordaddsave);
		answer(AlertDialog.BUTTON_POSITIVE);
		// The saved meaning is stored as "/新词", and the word field is cleared for the next entry.
		assertEquals("zqnew:/新词:a new eg", rows());
		assertEquals("", add.wordEdit.getText().toString());

		TestSupport.click(add, R.id.newwwordaddback);
		neww = TestSupport.next(add);
		// Going back opens the book on the newly added word.
		assertEquals("zqnew", text(neww, R.id.newwword));
		assertEquals("/新词", text(neww, R.id.newwexplain));
	}
}
