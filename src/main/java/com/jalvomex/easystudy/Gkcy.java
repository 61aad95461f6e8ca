/*
 * Runs a flashcard screen over the "ebook" table of gkcy.db, showing one row at a time as word,
 * phonetic plus explanation, and an English and Chinese example, and playing the word's audio from
 * assets. The cursor's row index is the shared state: swipes and buttons call showNext or
 * showPrevious, which wrap around the ends, update the three text views and replay the sound. The
 * row index and the unlock flag are saved in the "ttt" preferences as strings and restored in
 * loadState. When the points service reports at least 400 and the word set is not yet unlocked,
 * onCreate unlocks it and deducts 400. The back key cancels auto play, releases audio, closes the
 * cursor and database, saves state and returns to Easymain.
 */
package com.jalvomex.easystudy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvono.vip.feng.ui.DevInstance;

import com.jalvomex.db.DatabaseHelper;
import com.jalvomex.db.GkcyDbPaths;

import java.io.IOException;

@SuppressLint("DefaultLocale")
public class Gkcy extends Activity implements GestureDetector.OnGestureListener, View.OnTouchListener {
	/**
	 * Helper for "neww.db" at schema version 1, created during field initialisation with the
	 * activity as its context.
	 */
	DatabaseHelper dbHelper = new DatabaseHelper(this, "neww.db", null, 1);
	private AudioManager audioManager;
	TextView wordView, explainView, translationView, titleView;
	private Typeface typeface;
	Cursor cursor;
	SQLiteDatabase database;
	MediaPlayer mediaPlayer;
	/**
	 * learned is the unlock flag: "n" until points are spent, then "y", which lifts the audio
	 * limit in playSound.
	 */
	String word = "", phonetic = "", explanation = "", exampleEnglish = "",
			exampleChinese = "", learned = "n";
	/**
	 * position mirrors the cursor's current row index and is what saveState stores; score is the
	 * points balance read once in onCreate.
	 */
	int position = 0, score;
	Handler handler = new Handler();
	/**
	 * Removed from the handler on the back key so that no queued run touches the cursor after it
	 * is closed.
	 */
	Runnable autoRunnable = new AutoPlayTask(this);
	GestureDetector gestureDetector;
	RelativeLayout layout;
	/**
	 * With a 10-pixel distance and a speed threshold of 0, any horizontal fling longer than 10
	 * pixels with any nonzero horizontal speed changes the word.
	 */
	int swipeDistance = 10;
	private int swipeVelocity = 0;
	private DevInstance devInstance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cy);
		titleView = (TextView) this.findViewById(R.id.cytitel);
		titleView.setText("高考英语常用词汇");
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Music is unmuted, the hardware volume keys are tied to the music stream and its volume
		// is set to 9 with no flags, so no volume UI is shown.
		audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
		typeface = Typeface.createFromAsset(getAssets(), "ff/ok.ttf");
		// openOrCreateDatabase creates an empty file if gkcy.db is absent under GkcyDbPaths.dbDir,
		// in which case the query on ebook fails.
		database = SQLiteDatabase.openOrCreateDatabase(
				GkcyDbPaths.dbDir + "/" + "gkcy.db", null);
		// The cursor spans every row of the table and stays open until the back key closes it.
		cursor = database.rawQuery("select * from ebook", null);
		loadState();
		// 积分墙
		devInstance = DevInstance.getInstance();
		devInstance.initialize(this,
				"YOUR_DEVINSTANCE_APP_KEY",
				"mumayi");
		// getScore's string must be numeric, or Integer.valueOf throws NumberFormatException.
		score = Integer.valueOf(devInstance.getScore());
		// Example: score 450 with learned "n" sets learned to "y", saves it, then deducts 400,
		// leaving 50. Once learned is "y", later launches never deduct again.
		if (score >= 400 && learned.equals("n")) {
			learned = "y";
			this.saveState();
			// 使用积分
			devInstance.minusScore(400);
		}
		if (position == 0) {
			cursor.moveToPosition(0);
		}
		// position comes from loadState and must be a valid row index, or the getString calls
		// below read from a cursor left off the table.
		cursor.moveToPosition(position);
		wordView = (TextView) findViewById(R.id.cyview1);
		explainView = (TextView) findViewById(R.id.cyview2);
		explainView.setTypeface(typeface);
		translationView = (TextView) findViewById(R.id.cyview3);
		word = cursor.getString(cursor.getColumnIndex("word")).trim();
		wordView.setText(word);
		// The phonetic column is wrapped in slashes for display, for example "abc" becomes
		// "/abc/".
		phonetic = "/" + cursor.getString(cursor.getColumnIndex("pt")).trim()
				+ "/";
		explanation = cursor.getString(cursor.getColumnIndex("explain")).trim();
		explainView.setText(phonetic + "\n" + explanation);
		exampleEnglish = cursor.getString(cursor.getColumnIndex("eneg"))
				.trim();
		exampleChinese = cursor.getString(cursor.getColumnIndex("cneg"))
				.trim();
		translationView.setText(exampleEnglish + "\n" + exampleChinese);
		// 手势识别
		gestureDetector = new GestureDetector(this);
		layout = (RelativeLayout) findViewById(R.id.RelativeLayout1);
		layout.setOnTouchListener(this);
		// 一定设置为true ,onTouch才能工作
		layout.setLongClickable(true);
		// 返回按扭
		Button back = (Button) findViewById(R.id.cyback);
		back.setOnClickListener(new BackToMainListener(this));
		// 发音提示按扭
		Button prompt = (Button) findViewById(R.id.cydnmp3);
		prompt.setOnClickListener(new HintDialogListener(this));
		// 首词按扭
		Button first = (Button) findViewById(R.id.cybtfirst);
		first.setOnClickListener(new GkcyPreviousWordListener(this));
		// 选择词汇按扭
		Button select = (Button) findViewById(R.id.cyselectbutton);
		select.setOnClickListener(new NextPageListener(this));
		Button next = (Button) findViewById(R.id.cybtnext);
		next.setOnClickListener(new GkcyNextWordListener(this));
		// 上一个单词
		Button prebt = (Button) findViewById(R.id.cyqback);
		prebt.setOnClickListener(new PrevPageListener(this));
		// 检查是否手动发音
		CheckBox soundCheck = (CheckBox) findViewById(R.id.cycheckmt);
		soundCheck.setOnCheckedChangeListener(new GkcyMuteCheckListener(this));
		// 检查是否隐藏单词解释
		CheckBox hide = (CheckBox) findViewById(R.id.cycheckhidde);
		hide.setOnCheckedChangeListener(new GkcyHideCheckListener(this));
		// 添加生词按扭
		Button neww = (Button) findViewById(R.id.cybtneww);
		neww.setOnClickListener(new AddWordListener(this));
		Button replay = (Button) findViewById(R.id.cybtrepeat);
		replay.setOnClickListener(new ReloadWordListener(this));
		Button auto = (Button) findViewById(R.id.cybtauto);
		// The auto button's listener receives the new-word, first, next and prompt buttons along
		// with itself.
		auto.setOnClickListener(new AutoToggleListener(this, auto, neww, first,
				next, prompt));
	}

	// 静音开关
	public void setMuted(final boolean muted) {
		AudioManager am;
		am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// This changes the music stream for the whole device, which is why the back key calls
		// setMuted(false) before leaving.
		if (muted) {
			am.setStreamMute(AudioManager.STREAM_MUSIC, true);
		} else {
			am.setStreamMute(AudioManager.STREAM_MUSIC, false);
		}
	}

	/**
	 * Passing true paints the explanation view transparent, so it keeps its space but cannot be
	 * read; false restores black text.
	 */
	public void setTextHidden(final boolean visible) {
		TextView hidde = (TextView) findViewById(R.id.cyview2);
		if (visible) {
			hidde.setTextColor(Color.TRANSPARENT);
		} else {
			hidde.setTextColor(Color.BLACK);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Every touch on the layout goes to the gesture detector, whose result decides whether the
		// event counts as handled.
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// The start and end x positions decide the direction. For example, from x=300 to x=200 the
		// difference 100 exceeds 10, so the next word shows; the reverse shows the previous one.
		// The result is always false.
		if (e1.getX() - e2.getX() > swipeDistance
				&& Math.abs(velocityX) > swipeVelocity) {
			this.showNext();
		} else if (e2.getX() - e1.getX() > swipeDistance
				&& Math.abs(velocityX) > swipeVelocity) {
			this.showPrevious();
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	// 上一个
	public void showPrevious() {
		// The fields are cleared first, so the following concatenation leaves word equal to the
		// trimmed column value.
		word = "";
		phonetic = "";
		explanation = "";
		exampleEnglish = "";
		exampleChinese = "";
		// This wraps around: moving back from the first row goes to the last.
		if (cursor.isFirst()) {
			cursor.moveToLast();
		} else {
			cursor.moveToPrevious();
		}
		// position is refreshed from the cursor before playSound runs, because playSound checks it
		// against the free-audio limit.
		position = cursor.getPosition();
		word = word + cursor.getString(cursor.getColumnIndex("word")).trim();
		phonetic = "/" + cursor.getString(cursor.getColumnIndex("pt")).trim()
				+ "/";
		explanation = cursor.getString(cursor.getColumnIndex("explain")).trim();
		exampleEnglish = cursor.getString(cursor.getColumnIndex("eneg"))
				.trim();
		exampleChinese = cursor.getString(cursor.getColumnIndex("cneg"))
				.trim();
		wordView.setText(word);
		explainView.setText(phonetic + "\n" + explanation);
		translationView.setText(exampleEnglish + "\n" + exampleChinese);
		// The old player is stopped and released before a new one is created, so only one player
		// is held at a time.
		stopSound();
		playSound(word);
	}

	// 下一个
	public void showNext() {
		word = "";
		phonetic = "";
		explanation = "";
		exampleEnglish = "";
		exampleChinese = "";
		// This wraps around: moving forward from the last row returns to the first.
		if (cursor.isLast()) {
			cursor.moveToFirst();
		} else {
			cursor.moveToNext();
		}
		// position is refreshed from the cursor before playSound runs, because playSound checks it
		// against the free-audio limit.
		position = cursor.getPosition();
		word = word + cursor.getString(cursor.getColumnIndex("word")).trim();
		phonetic = "/" + cursor.getString(cursor.getColumnIndex("pt")).trim()
				+ "/";
		explanation = cursor.getString(cursor.getColumnIndex("explain")).trim();
		exampleEnglish = cursor.getString(cursor.getColumnIndex("eneg"))
				.trim();
		exampleChinese = cursor.getString(cursor.getColumnIndex("cneg"))
				.trim();
		wordView.setText(word);
		explainView.setText(phonetic + "\n" + explanation);
		translationView.setText(exampleEnglish + "\n" + exampleChinese);
		// The old player is stopped and released before a new one is created, so only one player
		// is held at a time.
		stopSound();
		playSound(word);
	}

	// 播放单词发音
	public void playSound(String filename) {
		try {
			mediaPlayer = new MediaPlayer();
			// The asset name comes from the cursor's current row, so the cursor must be moved
			// before this is called.
			String words = String.valueOf(cursor.getString(cursor.getColumnIndex("word")))
					.trim();
			// Example: the word "About" gives "ceabout" and loads "allmp3/ceabout.amr".
			String wordss = "ce" + words.toLowerCase().trim();
			AssetFileDescriptor fileDescriptor = this.getAssets().openFd(
					"allmp3/" + wordss + ".amr");
			// The offset and length locate the asset inside the package file; after setDataSource
			// the descriptor is no longer needed and is closed.
			mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
					fileDescriptor.getStartOffset(), fileDescriptor.getLength());
			fileDescriptor.close();
			// Audio is prepared and played only for rows 0 to 100, the first 101 words, unless the
			// unlock flag is "y".
			if (learned.equals("y") || position <= 100) {
				mediaPlayer.prepare();
				mediaPlayer.start();
			}
		} catch (IOException ioe) {
			// Released and nulled on a failed load so that stopSound skips it.
			mediaPlayer.release();
			mediaPlayer = null;
			ioe.printStackTrace();
		}
	}

	/**
	 * Called before each new sound and on the back key; it stops and releases the player whose
	 * reference the field holds.
	 */
	protected void stopSound() {
		// Null when nothing has played yet or the last load failed; a locked word's player was
		// never started.
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying())
				mediaPlayer.stop();
			mediaPlayer.release();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Auto play is cancelled first and sound stopped before the cursor and database close,
			// so nothing reads them afterwards. Then the stream is unmuted, state saved, Easymain
			// started and this activity finished.
			handler.removeCallbacks(autoRunnable);
			stopSound();
			cursor.close();
			database.close();
			setMuted(false);
			this.saveState();
			startActivity(new Intent(this, Easymain.class));
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// 保存词语对应的id
	public void saveState() {
		SharedPreferences mySharedPreferences = this.getSharedPreferences(
				"ttt", MODE_PRIVATE);
		SharedPreferences.Editor myEditor = mySharedPreferences.edit();
		// The row index is stored as a string, and loadState parses it back with Integer.valueOf.
		myEditor.putString("gkcyid", String.valueOf(position));
		myEditor.putString("gkcyok", learned);
		myEditor.commit();
	}

	// 下次打开的时候,检查是否在学习进度里面有值，如果有,读取；
	public void loadState() {
		SharedPreferences mySharedPreferences = this.getSharedPreferences(
				"ttt", MODE_PRIVATE);
		// An empty default means no saved progress, which starts at row 0; the unlock flag
		// defaults to "n".
		String gkcyid = mySharedPreferences.getString("gkcyid", "");
		learned = mySharedPreferences.getString("gkcyok", "n");
		if (gkcyid.equals("")) {
			position = 0;
		} else if (!gkcyid.equals("")) {
			position = Integer.valueOf(gkcyid);
		}
	}

}
