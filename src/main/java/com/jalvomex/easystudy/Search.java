/*
 * Looks up words in allw.db either by English word or by text inside the explanation.
 * refreshSuggestions, lookupWord and searchByExplanation each open a fresh connection, query the
 * ebook table, close the connection and leave their output in shared fields. currentWord holds the
 * last matched word, or "0" when nothing matched. onCreate wires the fields and buttons to
 * listeners, raises the music volume for playback and starts text-to-speech, which onDestroy shuts
 * down.
 */
package com.jalvomex.easystudy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Search screen for allw.db under ExtraDbPaths.dbDir. It offers autocomplete, exact English lookup,
 * and substring search over explanations.
 */
@SuppressLint("DefaultLocale")
public class Search extends Activity {

	/**
	 * Holds the last matched word. "0" means no match; it is set on creation and by each lookup
	 * that finds nothing.
	 */
	String currentWord = "0";
	/**
	 * Number of suggestions loaded by refreshSuggestions; it ends equal to the cursor's row count.
	 */
	int resultCount;
	SQLiteDatabase database;
	TextView englishView;
	TextView chineseView;
	MediaPlayer mediaPlayer;
	/**
	 * Reused for two purposes: refreshSuggestions stores its LIKE pattern here, and lookupWord
	 * stores its phonetic and explanation result.
	 */
	String explainText;
	/**
	 * Examples from lookupWord, or "Sorry,No found!" when the word is absent.
	 */
	String chineseExplainText;
	/**
	 * Result text built by searchByExplanation.
	 */
	String chineseResultText;
	AudioManager audioManager;
	AutoCompleteTextView searchEdit;
	EditText chineseEdit;
	TextToSpeech tts;
	private Typeface typeface;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);

		// 使设置静音后可以播放读音
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// The music stream is unmuted, tied to the volume keys, and set to level 9 with no flags.
		audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);

		// Font loaded from the app's assets; only englishView uses it.
		typeface = Typeface.createFromAsset(getAssets(), "ff/ok.ttf");

		// This connection stays open for the screen's lifetime and is closed on leaving it. Each
		// query method opens and closes its own connection.
		database = SQLiteDatabase.openOrCreateDatabase(com.jalvomex.db.ExtraDbPaths.dbDir
				+ "/" + "allw.db", null);

		searchEdit = (AutoCompleteTextView) findViewById(R.id.searchenedit);

		chineseEdit = (EditText) findViewById(R.id.searchcnedit);

		englishView = (TextView) findViewById(R.id.searchzoneviewe);
		englishView.setTypeface(typeface);
		chineseView = (TextView) findViewById(R.id.searchzoneview);

		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		final RelativeLayout searchLayoutOne = (RelativeLayout) findViewById(R.id.searchlayout1);

		Button returnButton = (Button) findViewById(R.id.searchbackbutton);

		// Called while searchEdit is still empty, so the pattern is "%%" and every word with a
		// non-null value is offered as a suggestion.
		refreshSuggestions();

		returnButton.setOnClickListener(new ExitSearchClickListener(this));

		searchEdit.setOnTouchListener(new EnglishFieldTouchListener(this));

		chineseEdit.setOnTouchListener(new ChineseFieldTouchListener(this));

		Button searchButton = (Button) findViewById(R.id.searchenbutton);
		searchButton.setOnClickListener(new SearchClickListener(this, imm));

		Button chineseSearchButton = (Button) findViewById(R.id.searchcnbutton);
		chineseSearchButton.setOnClickListener(new LookupClickListener(this,
				imm));

		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(
				Search.this));
		chineseEdit.setOnEditorActionListener(new LookupEditorActionListener(
				Search.this));

		Button nightModeButton = (Button) findViewById(R.id.searchtheme);
		nightModeButton.setOnClickListener(new ThemeToggleListener(this,
				nightModeButton, searchLayoutOne));

		Button fontSizeButton = (Button) findViewById(R.id.searchtextsize);
		fontSizeButton.setOnClickListener(new FontToggleListener(this,
				fontSizeButton));

		Button audioButton = (Button) findViewById(R.id.searchreadbutton);
		audioButton.setOnClickListener(new PlayAudioClickListener(this));

		// The engine initialises asynchronously, and SpeechInitListener is notified once it is
		// ready.
		tts = new TextToSpeech(Search.this, new SpeechInitListener(Search.this));

	}

	/**
	 * Rebuilds the autocomplete list from allw.db. The trimmed field text is wrapped in %
	 * wildcards, so "app" becomes "%app%" and matches "apple" and "happy", case-insensitively for
	 * ASCII. The array is sized to the row count and filled in cursor order.
	 */
	public void refreshSuggestions() {

		searchEdit = (AutoCompleteTextView) findViewById(R.id.searchenedit);
		explainText = searchEdit.getText().toString().trim();

		explainText = "%" + explainText + "%";
		SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(
				com.jalvomex.db.ExtraDbPaths.dbDir + "/" + "allw.db", null);

		Cursor cursor = database.rawQuery(
				"select * from ebook where word like  ? ",
				new String[] { explainText });

		String[] from = new String[cursor.getCount()];
		resultCount = 0;
		cursor.isBeforeFirst();
		if (cursor != null) {
			while (cursor.moveToNext()) {

				from[resultCount++] = cursor.getString(cursor
						.getColumnIndex("word"));
			}

			ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<String>(
					this, R.layout.searchenautolist, from);

			// Replaces the previous adapter, so the suggestions reflect the current text.
			searchEdit.setAdapter(stringArrayAdapter);

			cursor.close();
			database.close();
		}
	}

	/**
	 * Finds rows whose word equals the trimmed field text exactly, using SQLite's default
	 * case-sensitive =. Each matching row appends "/pt/explain" to explainText and "eneg\ncneg" to
	 * chineseExplainText, with no separator between rows. currentWord becomes that row's trimmed
	 * word. For pt "p1" and explain "e1" the result is "/p1/e1". When nothing matches, currentWord
	 * is set to "0", the example text becomes the not-found message, and the returned explainText
	 * is empty.
	 */
	public String lookupWord(SQLiteDatabase db) {

		String searchWord = searchEdit.getText().toString().trim();
		explainText = "";
		chineseExplainText = "";
		SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(
				com.jalvomex.db.ExtraDbPaths.dbDir + "/" + "allw.db", null);
		Cursor cursor = database.rawQuery(
				"select * from ebook where word= ? ",
				new String[] { searchWord });
		cursor.isBeforeFirst();
		if (cursor != null) {
			while (cursor.moveToNext()) {
				currentWord = cursor.getString(cursor.getColumnIndex("word"))
						.trim();
				explainText += "/"
						+ cursor.getString(cursor.getColumnIndex("pt")) + "/"
						+ cursor.getString(cursor.getColumnIndex("explain"));
				chineseExplainText += cursor.getString(cursor
						.getColumnIndex("eneg"))
						+ "\n"
						+ cursor.getString(cursor.getColumnIndex("cneg"));

			}

		}
		cursor.close();
		database.close();
		if (explainText.equals("")) {
			currentWord = "0";
			chineseExplainText = "Sorry,No found!";
		}
		return explainText;
	}

	/**
	 * Searches explanations for the trimmed field text as a substring and returns at most 18 rows.
	 * Each row adds "~", the trimmed lower-cased word, then "/pt/explain" and a newline. Word
	 * "Cat", pt "p1" and explain "e1" give "~cat/p1/e1\n". currentWord ends as the last row's
	 * untrimmed word, or "0" when nothing matched.
	 */
	public String searchByExplanation(SQLiteDatabase db) {

		SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(
				com.jalvomex.db.ExtraDbPaths.dbDir + "/" + "allw.db", null);

		chineseResultText = "";
		String chineseQuery = "";
		String chineseExplain = "";
		chineseQuery = chineseEdit.getText().toString().trim();

		// An empty query is bound without wildcards, and LIKE '' matches only empty explanations,
		// so blank input does not list the whole table.
		if (!chineseQuery.equals("")) {
			chineseExplain = "%" + chineseQuery + "%";

		} else {
			chineseExplain = chineseQuery;
		}
		String sql = "select * from ebook  where explain like ?  limit 18";
		Cursor cursor = database.rawQuery(sql, new String[] { chineseExplain });
		cursor.isBeforeFirst();

		if (cursor != null) {

			while (cursor.moveToNext()) {
				currentWord = cursor.getString(cursor.getColumnIndex("word"));

				chineseResultText += "~"
						+ cursor.getString(cursor.getColumnIndex("word"))
								.trim().toLowerCase();
				chineseResultText += "/"
						+ cursor.getString(cursor.getColumnIndex("pt")) + "/"
						+ cursor.getString(cursor.getColumnIndex("explain"))
						+ "\n";

			}
		}
		cursor.close();
		database.close();
		if (chineseResultText.equals("")) {
			currentWord = "0";
		}
		return chineseResultText;
	}

	/**
	 * Stops and releases the player if one was created.
	 */
	protected void stopPlayer() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back unmutes the music stream, returns to Easymain, and closes the connection held since
		// onCreate.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
			Intent intent = new Intent(Search.this, Easymain.class);
			startActivity(intent);
			this.finish();
			database.close();
			return true;
		}
		// Keys other than back keep their default handling.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Shuts down the speech engine and closes the connection opened in onCreate.
		tts.shutdown();
		database.close();
		super.onDestroy();
	}
}
