/*
 * Tests the unit list Gzall and its word cards Gzdyall, opened from the mgzall button. The helpers
 * set and read the unit field, read text views, and read words straight from a copied database so
 * that card texts can be compared with the data. checkField can be shared by unit lists that
 * differ in their last unit, fallback and toast.
 */
package com.jalvomex.easystudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvomex.db.ExtraDbPaths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 15 and 16: the gaokao units (Gzall) and their cards (Gzdyall). */
@RunWith(RobolectricTestRunner.class)
public class GzallTest {

	/** Opens a unit list from this main-menu button. */
	static Activity units(int button) {
		Easymain main = TestSupport.openMain();
		TestSupport.click(main, button);
		return TestSupport.next(main);
	}

	/** The unit field, after setting it to {@code unit} unless null. */
	static String field(Activity units, String unit) {
		EditText field = (EditText) units.findViewById(R.id.gzallselect);
		if (unit != null) {
			field.setText(unit);
		}
		return field.getText().toString();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The word at this row of a copied word database, and the row count. */
	static String word(String db, int row) {
		SQLiteDatabase database = SQLiteDatabase.openDatabase(ExtraDbPaths.dbDir + "/" + db, null,
				SQLiteDatabase.OPEN_READONLY);
		Cursor cursor = database.rawQuery("select word from ebook", null);
		// A negative row returns the row count as a string; a row past the end returns null.
		String word = row < 0 ? String.valueOf(cursor.getCount())
				: cursor.moveToPosition(row) ? cursor.getString(0).trim() : null;
		database.close();
		return word;
	}

	/** Up/down wrap, and go with an empty or out-of-range unit refused. */
	static void checkField(Activity units, String last, String fallback, String toast) {
		// The field starts at 1; the first button wraps it to the last unit, and next wraps back
		// to 1.
		assertEquals("1", field(units, null));
		TestSupport.click(units, R.id.gzallfirst);
		assertEquals(last, field(units, null));
		TestSupport.click(units, R.id.gzallnext);
		assertEquals("1", field(units, null));
		// An oversized value is treated like an out-of-range one, and next resets it to 1.
		field(units, "99999999999");
		TestSupport.click(units, R.id.gzallnext);
		assertEquals("1", field(units, null));
		// An empty unit, one past the last unit and an oversized number are each refused: the
		// toast shows, the field resets to the fallback, and no activity starts.
		for (String bad : new String[] { "", String.valueOf(Integer.valueOf(last) + 1), "99999999999" }) {
			field(units, bad);
			TestSupport.click(units, R.id.gzallgo);
			assertEquals(toast, ShadowToast.getTextOfLatestToast());
			assertEquals(fallback, field(units, null));
			assertNull(shadowOf(units).getNextStartedActivity());
		}
	}

	@Test
	public void unitFieldWrapsSwipesAndRefusesBadInput() {
		Activity gzall = units(R.id.mgzall);
		assertEquals(1, ((LinearLayout) gzall.findViewById(R.id.interGELinearLayout)).getChildCount());
		checkField(gzall, "36", "18", "输入有误,请重新选择,自动选18!");
		// From the fallback 18, a positive swipe steps down to 17 and two negative swipes step up
		// to 19.
		KycyTest.swipe(gzall, 100);
		assertEquals("17", field(gzall, null));
		KycyTest.swipe(gzall, -100);
		KycyTest.swipe(gzall, -100);
		assertEquals("19", field(gzall, null));
	}

	/** Back on the main menu, then the unit list again. */
	static Activity reopen(Activity units, int button) {
		TestSupport.click(units, R.id.gzallback);
		Easymain main = TestSupport.next(units);
		TestSupport.click(main, button);
		return TestSupport.next(main);
	}

	@Test
	public void cardsFollowTheUnitsJumpTwentyAndTheLastWordIsResumed() {
		Activity gzall = units(R.id.mgzall);
		field(gzall, "2");
		TestSupport.click(gzall, R.id.gzallgo);
		Intent sent = shadowOf(gzall).peekNextStartedActivity();
		Activity cards = TestSupport.next(gzall);
		assertEquals("高中英语第2单元", text(cards, R.id.alldytitle));
		// Unit 2 opens on row 77 of gzall.db, and after first and next the select button jumps
		// twenty rows to 97.
		assertEquals(word("gzall.db", 77), text(cards, R.id.alldyword));
		TestSupport.click(cards, R.id.alldyfirst);
		assertEquals("高中英语第1单元", text(cards, R.id.alldytitle));
		TestSupport.click(cards, R.id.alldynext);
		assertEquals("高中英语第2单元", text(cards, R.id.alldytitle));
		TestSupport.click(cards, R.id.alldyselectbutton);
		assertEquals(word("gzall.db", 97), text(cards, R.id.alldyword));
		// Five jumps back from row 97 pass the first row and wrap to the end; one forward wraps back.
		for (int i = 0; i < 5; i++) {
			TestSupport.click(cards, R.id.cydyqback);
		}
		int count = Integer.valueOf(word("gzall.db", -1));
		// Five jumps of 20 from 97 give 97 − 100 = −3, which wraps to count − 3, in unit 36.
		assertEquals(word("gzall.db", count - 3), text(cards, R.id.alldyword));
		assertEquals("高中英语第36单元", text(cards, R.id.alldytitle));
		TestSupport.click(cards, R.id.alldyselectbutton);
		// From count − 3, a jump of twenty forward wraps to row 17, which lies in unit 1.
		assertEquals(word("gzall.db", 17), text(cards, R.id.alldyword));
		assertEquals("高中英语第1单元", text(cards, R.id.alldytitle));

		// Back hands row 17 to Gzall, which shows its unit and resumes at that word when reopened.
		field(gzall, "9");
		TestSupport.click(cards, R.id.alldyback);
		// The card's result is not passed back to Gzall automatically here, so it is handed over
		// by hand.
		shadowOf(gzall).receiveResult(sent, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
		assertEquals("1", field(gzall, null));
		// Gzall still shows unit 1 after being reopened through the main menu, so the row is kept
		// beyond the activity.
		gzall = reopen(gzall, R.id.mgzall);
		assertEquals("1", field(gzall, null));
		// A result that carries no word, such as the share's sign-in hands back, changes nothing.
		((Gzall) gzall).onActivityResult(0, Activity.RESULT_OK, new Intent());
		assertEquals("1", field(gzall, null));
		TestSupport.click(gzall, R.id.gzallgo);
		// Go passes the resumed row, 17, in the gzwordId extra.
		assertEquals("17", shadowOf(gzall).getNextStartedActivity().getStringExtra("gzwordId"));
	}
}
