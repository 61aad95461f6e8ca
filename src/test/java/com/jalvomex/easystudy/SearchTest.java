/*
 * Robolectric tests of the dictionary screen Search, reached from Easymain's msearch button. They
 * cover lookups by English word and by Chinese meaning, the theme and font buttons, going back,
 * the autocomplete list, reading aloud, and that the word databases are not copied again. Each
 * test first runs the splash through TestSupport.openMain. The tests read and set Search's fields
 * searchEdit, chineseEdit, englishView, tts and mediaPlayer directly, and two of them write to the
 * ebook table of allw.db under ExtraDbPaths.dbDir.
 */
package com.jalvomex.easystudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.speech.tts.TextToSpeech;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.jalvomex.db.ExtraDbPaths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 13: the dictionary search, opened from the main menu; and the word databases' copy. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	/**
	 * Runs the splash, clicks msearch and builds the activity it started; the result type is
	 * inferred as Search, so any other activity fails here with a ClassCastException.
	 */
	private static Search openSearch() {
		Easymain main = TestSupport.openMain();
		TestSupport.click(main, R.id.msearch);
		return TestSupport.next(main);
	}

	/**
	 * The asserts show the split between the two views: searchzoneviewe gets the entries found,
	 * and searchzoneview gets the status message.
	 */
	private static String text(Search search, int id) {
		return ((TextView) search.findViewById(id)).getText().toString();
	}

	/**
	 * Because click idles the main looper, the results are already in the views when this returns.
	 */
	private static void find(Search search, String word) {
		search.searchEdit.setText(word);
		TestSupport.click(search, R.id.searchenbutton);
	}

	private static void findMeaning(Search search, String meaning) {
		search.chineseEdit.setText(meaning);
		TestSupport.click(search, R.id.searchcnbutton);
	}

	@Test
	public void looksUpWordsAndMeaningsAndGoesBack() {
		Search search = openSearch();
		find(search, "abandon");
		// A hit shows the phonetic form and then the meaning, with nothing between them.
		assertEquals("/ɐbˈandən/下马，舍下，荒废", text(search, R.id.searchzoneviewe));
		// The spaces around the word are dropped before the lookup, since "water" is still found.
		find(search, " water ");
		assertEquals("/wˈɔːtə/水，上水，浇水", text(search, R.id.searchzoneviewe));
		// After a hit the status view holds a single newline; after a miss it holds the English
		// message and the entry view is empty.
		assertEquals("\n", text(search, R.id.searchzoneview));
		find(search, "qwertyx");
		assertEquals("", text(search, R.id.searchzoneviewe));
		assertEquals("Sorry,No found!", text(search, R.id.searchzoneview));

		// A meaning search lists each match as "~", the word, the entry and a newline, and it
		// empties both the status view and searchEdit.
		findMeaning(search, "荒废");
		assertEquals("~abandon/ɐbˈandən/下马，舍下，荒废\n", text(search, R.id.searchzoneviewe));
		assertEquals("", text(search, R.id.searchzoneview));
		assertEquals("", search.searchEdit.getText().toString());
		// 61 words mean something with 水; 18 are shown.
		findMeaning(search, "水");
		// split drops the trailing empty string, so the last newline adds no line; 18 lines means
		// the list is cut short.
		String[] lines = text(search, R.id.searchzoneviewe).split("\n");
		assertEquals(18, lines.length);
		for (String line : lines) {
			assertTrue(line, line.startsWith("~") && line.contains("水"));
		}
		findMeaning(search, "龘");
		assertEquals("", text(search, R.id.searchzoneviewe));
		// A missed meaning search gives the message in Chinese rather than in English.
		assertEquals("对不起，没找到!", text(search, R.id.searchzoneview));

		Button theme = (Button) search.findViewById(R.id.searchtheme);
		TestSupport.click(search, R.id.searchtheme);
		assertEquals("Theme1", theme.getText().toString());
		TestSupport.click(search, R.id.searchtheme);
		assertEquals("Theme2", theme.getText().toString());
		Button font = (Button) search.findViewById(R.id.searchtextsize);
		TestSupport.click(search, R.id.searchtextsize);
		assertEquals("Font1", font.getText().toString());
		// getTextSize is in pixels, and dividing it by scaledDensity gives sp, so Font1 means 24
		// sp.
		assertEquals(24f, search.englishView.getTextSize() / search.getResources()
				.getDisplayMetrics().scaledDensity, 0.01f);

		TestSupport.click(search, R.id.searchbackbutton);
		// Back finishes Search and also starts Easymain anew; next would throw if no activity had
		// been started.
		assertTrue(search.isFinishing());
		assertTrue(TestSupport.next(search) instanceof Easymain);
	}

	@Test
	public void autocompleteListsEveryWordAndFiltersByPrefix() throws InterruptedException {
		Search search = openSearch();
		ListAdapter adapter = search.searchEdit.getAdapter();
		// With the field empty, the adapter holds every word, which is 3900.
		assertEquals(3900, adapter.getCount());
		final int[] found = { -1 };
		((android.widget.Filterable) adapter).getFilter().filter("aban", count -> found[0] = count);
		for (int i = 0; i < 100 && found[0] < 0; i++) {
			Thread.sleep(20);
			TestSupport.idle(0);
		}
		assertEquals(1, found[0]);
		assertEquals("abandon", adapter.getItem(0));
	}

	@Test
	public void readsAloudFromAssetElseBySpeech() {
		Search search = openSearch();
		// The listener is called by hand so that Search sees the speech engine as ready before the
		// read button is pressed.
		shadowOf(search.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		find(search, "abandon");
		TestSupport.click(search, R.id.searchreadbutton);
		// openMain's media info provider lets any source prepare, so a shipped word plays its
		// recording and nothing is spoken.
		assertTrue(search.mediaPlayer.isPlaying());
		assertNull(shadowOf(search.tts).getLastSpokenText());

		// Every shipped word has a recording: a word added without one is read by speech.
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(ExtraDbPaths.dbDir + "/allw.db", null);
		db.execSQL("insert into ebook(word, pt, explain) values (?, '', '')", new Object[] { "zqfoo" });
		db.close();
		find(search, "zqfoo");
		TestSupport.click(search, R.id.searchreadbutton);
		// With no recording, the player is set to null and the word goes to speech instead.
		assertNull(search.mediaPlayer);
		assertEquals("zqfoo", shadowOf(search.tts).getLastSpokenText());
	}

	@Test
	public void wordDatabasesAreCopiedOnlyOnce() {
		TestSupport.openMain();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(ExtraDbPaths.dbDir + "/allw.db", null);
		db.execSQL("delete from ebook where word = ?", new Object[] { "water" });
		db.close();
		// openSearch runs Start again; if it copied the databases a second time, "water" would be
		// back and the count would be 1.
		openSearch();
		db = SQLiteDatabase.openOrCreateDatabase(ExtraDbPaths.dbDir + "/allw.db", null);
		Cursor cursor = db.rawQuery("select * from ebook where word = 'water'", null);
		assertEquals(0, cursor.getCount());
		cursor.close();
		db.close();
	}
}
