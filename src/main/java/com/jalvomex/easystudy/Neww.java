/*
 * showWord is the single place that moves the screen. It re-queries ebook through writeDb, wraps
 * position, copies the row into the string fields and views, and, when asked, stops the old clip
 * and plays the new word. nextWord, previousWord and onFling only change position before calling
 * it, and saveState persists that position. Audio comes from an asset clip through MediaPlayer,
 * falling back to the TextToSpeech engine created in onCreate and shut down in onDestroy.
 */
package com.jalvomex.easystudy;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvomex.db.DatabaseHelper;

import java.io.IOException;

/**
 * The new-words book: one row of neww.db's ebook table at a time. Each step reads the book again,
 * so words deleted, cleared or edited by the listeners show at once; position wraps at both ends
 * and is saved under "newwid".
 */
public class Neww extends Activity implements GestureDetector.OnGestureListener, View.OnTouchListener {
	/**
	 * Helper for neww.db at version 1; onCreate opens writeDb through a second instance, not
	 * through this one.
	 */
	DatabaseHelper dbHelper = new DatabaseHelper(this, "neww.db", null, 1);
	// Opened and closed by the listeners and their dialogs.
	SQLiteDatabase readDb;
	Cursor readCursor;
	// The screen's own connection, kept apart from dbHelper's so that closing readDb leaves it open.
	SQLiteDatabase writeDb;
	Cursor wordCursor;
	/**
	 * Trimmed copies of the current row, rewritten on every showWord; word becomes "0" when the
	 * book is empty.
	 */
	String word = "0", phonetic = "", explanation = "", englishExample = "", chineseExample = "", wordId = "0";
	/**
	 * 0-based place in the query result, not the table's id column; saved to preferences as a
	 * string.
	 */
	int position = 0;
	TextView wordView, phoneticView, exampleView;
	EditText explainView;
	ScrollView scrollView;
	Button editButton;
	Typeface typeface;
	TextToSpeech tts;
	MediaPlayer mediaPlayer;
	Handler handler = new Handler();
	Runnable autoRunnable = new RepeatingTask(this);
	int delay = 1800;
	int swipeMinDistance = 10;
	GestureDetector detector;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.neww);
		typeface = Typeface.createFromAsset(getAssets(), "ff/ok.ttf");
		// Forces sound on at entry, since the mute applies to the whole music stream and may still
		// be set from earlier.
		setMute(false);
		wordView = (TextView) findViewById(R.id.newwword);
		phoneticView = (TextView) findViewById(R.id.newwpt);
		explainView = (EditText) findViewById(R.id.newwexplain);
		scrollView = (ScrollView) findViewById(R.id.newwscroll);
		exampleView = (TextView) findViewById(R.id.newweg);
		editButton = (Button) findViewById(R.id.newwedit);
		writeDb = new DatabaseHelper(this, "neww.db", null, 1).getWritableDatabase();
		wordCursor = writeDb.rawQuery("select * from ebook", null);
		position = Integer.valueOf(getSharedPreferences("ttt", MODE_PRIVATE).getString("newwid", "0"));
		// A saved row that the book no longer holds starts again at the first word.
		if (position < 0 || position >= wordCursor.getCount()) position = 0;
		// The first display is silent: tts is only created on the next line, so
		// playPronunciation's fallback could not run yet.
		showWord(false);
		tts = new TextToSpeech(this, new TtsInitListener(this));
		detector = new GestureDetector(this, this);
		View layout = findViewById(R.id.newwlayout);
		layout.setOnTouchListener(this);
		// Without this, onDown returning false would make the layout drop the rest of the gesture,
		// and onFling would never fire.
		layout.setLongClickable(true);

		Button prev = (Button) findViewById(R.id.newwprev);
		prev.setOnClickListener(new CloseEditClickListener(this));
		Button next = (Button) findViewById(R.id.newwnext);
		next.setOnClickListener(new CloseEditThenUpdateListener(this));
		editButton.setOnClickListener(new EditSaveClickListener(this,
				(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)));
		Button delete = (Button) findViewById(R.id.newwdelete);
		delete.setOnClickListener(new DeleteWordClickListener(this));
		Button clear = (Button) findViewById(R.id.newwclear);
		clear.setOnClickListener(new ClearWordbookClickListener(this));
		findViewById(R.id.newwadd).setOnClickListener(new OpenAddWordClickListener(this));
		findViewById(R.id.newwreplay).setOnClickListener(new ReplayClickListener(this));
		Button download = (Button) findViewById(R.id.newwdnmp3);
		download.setOnClickListener(new DownloadVoiceClickListener(this, download));
		findViewById(R.id.newwt1800).setOnClickListener(new SetInterval1800ClickListener(this));
		findViewById(R.id.newwt2800).setOnClickListener(new SetInterval2800ClickListener(this));
		findViewById(R.id.newwback).setOnClickListener(new ExitToMainClickListener(this));
		((CheckBox) findViewById(R.id.newwmute)).setOnCheckedChangeListener(new MuteOptionCheckedListener(this));
		CheckBox show = (CheckBox) findViewById(R.id.newwshow);
		show.setOnCheckedChangeListener(new ShowOptionCheckedListener(this));
		Button list = (Button) findViewById(R.id.newwlist);
		list.setOnClickListener(new ToggleListClickListener(this, list, prev, next, delete, show));
		Button auto = (Button) findViewById(R.id.newwauto);
		auto.setOnClickListener(new AutoPlayClickListener(this, show, list, prev, next, delete,
				auto, clear, editButton, download));
	}

	/**
	 * showWord wraps position past the last row back to 0.
	 */
	public void nextWord() {
		position++;
		showWord(true);
	}

	/**
	 * Can reach -1; showWord turns that into the last row.
	 */
	public void previousWord() {
		position--;
		showWord(true);
	}

	// 重读生词表,显示position处的单词;空表时显示提示
	void showWord(boolean play) {
		wordCursor.close();
		wordCursor = writeDb.rawQuery("select * from ebook", null);
		// With an empty book the notice is shown and nothing plays, even when play is true;
		// position goes back to 0.
		if (wordCursor.getCount() <= 0) {
			position = 0;
			word = "0";
			phonetic = englishExample = chineseExample = "";
			explanation = "没生词啦!请回首页,或本页添加.";
			wordView.setText("");
			phoneticView.setText("");
			explainView.setText(explanation);
			exampleView.setText("");
			return;
		}
		// With 5 rows, 5 becomes 0 and -1 becomes 4; a position beyond the end after deletions,
		// such as 7, also becomes 0.
		if (position >= wordCursor.getCount()) position = 0;
		if (position < 0) position = wordCursor.getCount() - 1;
		wordCursor.moveToPosition(position);
		wordId = wordCursor.getString(wordCursor.getColumnIndex("id"));
		// Each value is trimmed, so every column read here must be non-null.
		word = wordCursor.getString(wordCursor.getColumnIndex("word")).trim();
		phonetic = wordCursor.getString(wordCursor.getColumnIndex("pt")).trim();
		explanation = wordCursor.getString(wordCursor.getColumnIndex("explain")).trim();
		englishExample = wordCursor.getString(wordCursor.getColumnIndex("eneg")).trim();
		chineseExample = wordCursor.getString(wordCursor.getColumnIndex("cneg")).trim();
		wordView.setText(word);
		phoneticView.setText(phonetic);
		explainView.setText(explanation);
		exampleView.setText(englishExample + "\n" + chineseExample);
		// stopPlayback releases the previous MediaPlayer before playPronunciation replaces the
		// field.
		if (play) {
			stopPlayback();
			playPronunciation(word);
		}
	}

	// 全列表:整个生词本作一段文字
	public String buildWordList(DatabaseHelper helper) {
		// Uses the helper passed in and closes both its cursor and handle before returning.
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from ebook", null);
		String text = "";
		while (cursor.moveToNext()) {
			// One line per row: word, then phonetic, then explanation, each separated by two
			// spaces.
			text = text + cursor.getString(cursor.getColumnIndex("word")).trim() + "  "
					+ cursor.getString(cursor.getColumnIndex("pt")).trim() + "  "
					+ cursor.getString(cursor.getColumnIndex("explain")).trim() + "\n";
		}
		cursor.close();
		db.close();
		return text;
	}

	// 播放assets/allmp3/中的读音,没有时用TTS朗读
	public void playPronunciation(String fileName) {
		try {
			mediaPlayer = new MediaPlayer();
			// The asset name is built from the word: "Apple" looks for allmp3/ceapple.amr, and a
			// missing file makes openFd throw IOException.
			AssetFileDescriptor afd = getAssets().openFd("allmp3/ce" + fileName.toLowerCase() + ".amr");
			mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			afd.close();
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (IOException e) {
			// The fallback speaks the word as given, not lower-cased, and QUEUE_FLUSH drops
			// anything still queued.
			tts.speak(fileName, TextToSpeech.QUEUE_FLUSH, null);
			// The player was created before the failing call, so it is released and cleared,
			// leaving stopPlayback nothing to stop.
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	public void stopPlayback() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	public void setMute(boolean muted) {
		((AudioManager) getSystemService(AUDIO_SERVICE)).setStreamMute(AudioManager.STREAM_MUSIC, muted);
	}

	// 不可见时文字透明,仍占位置
	public void setTextVisible(boolean visible) {
		explainView.setTextColor(visible ? Color.BLACK : Color.TRANSPARENT);
	}

	/**
	 * Saves the index, not wordId, so after deletions it can name a different word; onCreate
	 * resets it to 0 if it is out of range.
	 */
	public void saveState() {
		SharedPreferences.Editor editor = getSharedPreferences("ttt", MODE_PRIVATE).edit();
		editor.putString("newwid", String.valueOf(position));
		editor.commit();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new ExitToMainClickListener(this).onClick(null);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		tts.shutdown();
		super.onDestroy();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return detector.onTouchEvent(event);
	}

	// 左滑下一个,右滑上一个
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// e1 is the press and e2 the release: dragging left from x 300 to 200 gives 100, which
		// exceeds 10 and moves forward.
		if (e1.getX() - e2.getX() > swipeMinDistance) {
			nextWord();
		} else if (e2.getX() - e1.getX() > swipeMinDistance) {
			previousWord();
		}
		return false;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
}
