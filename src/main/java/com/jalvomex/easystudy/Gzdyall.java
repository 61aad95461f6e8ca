/*
 * Card screen over gzall.db. A cursor on every ebook row is moved by buttons, swipes and the back
 * key, and showWord copies the current row into the fields and views. Each move through showNext
 * or showPrevious stops the old MediaPlayer before playing the new word's asset. Audio past the
 * 110th word needs a one-time unlock that costs 400 DevInstance points and is remembered in the
 * preference file "ttt".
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
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.melvono.vip.feng.ui.DevInstance;

import com.jalvomex.db.DatabaseHelper;
import com.jalvomex.db.ExtraDbPaths;

import java.io.IOException;

/**
 * Gaokao unit cards: rows of gzall.db's ebook table, starting at the row passed in "gzwordId",
 * 77 words a unit. The row shown last is handed back to Gzall under "gzallid".
 */
public class Gzdyall extends Activity implements
		GestureDetector.OnGestureListener, View.OnTouchListener{
	TextView titleView;
	TextView wordView;
	TextView explainView;
	TextView exampleView;
	SQLiteDatabase database;
	SQLiteDatabase spareDatabase;
	Cursor cursor;
	/**
	 * Helper for the new-words book in neww.db, at version 1.
	 */
	DatabaseHelper dbHelper = new DatabaseHelper(this, "neww.db", null, 1);
	MediaPlayer mediaPlayer;
	String currentWord = "";
	String phonetic = "";
	String explanation = "";
	String exampleEn = "";
	String exampleCn = "";
	/**
	 * 1-based number of the row shown, set by showWord; it decides the unit title and the audio
	 * limit.
	 */
	int position = 1;
	/**
	 * "y" once unlocked and "n" before; read from and saved to "ttt" under "gzdyok".
	 */
	String unlocked;
	GestureDetector detector;
	Handler handler = new Handler();
	Runnable runnable = new AutoRepeatRunnable(this);
	/**
	 * Minimum horizontal travel, in pixels, that onFling counts as a swipe.
	 */
	int swipeDistance = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alldy);
		// 与Kydyall相同: 满400分一次性解锁全部读音,扣400分
		unlocked = getSharedPreferences("ttt", 0).getString("gzdyok", "n");
		DevInstance devInstance = DevInstance.getInstance();
		// Also makes this screen the context DevInstance later opens the wall from.
		devInstance.initialize(this, "YOUR_APP_ID", "mumayi");
		// Checked on every opening, and the flag is stored before the points are taken. Example:
		// 450 points and "n" leave 50 points and "y"; 399 points change nothing.
		if(Integer.valueOf(devInstance.getScore())>=400&&unlocked.equals("n")){
			unlocked = "y";
			saveState();
			devInstance.minusScore(400);
		}
		titleView = (TextView) findViewById(R.id.alldytitle);
		wordView = (TextView) findViewById(R.id.alldyword);
		explainView = (TextView) findViewById(R.id.alldyexpl);
		explainView.setTypeface(Typeface.createFromAsset(getAssets(), "ff/ok.ttf"));
		exampleView = (TextView) findViewById(R.id.alldyeg);
		// Opened by path in the folder that ExtraDbPaths.init set, so that init must have run
		// first.
		database = SQLiteDatabase.openOrCreateDatabase(ExtraDbPaths.dbDir + "/gzall.db", null);
		cursor = database.rawQuery("select * from ebook", null);
		// gzwordId is a 0-based row index passed as text: "0" shows the first word, at position 1.
		cursor.moveToPosition(Integer.valueOf(getIntent().getExtras().getString("gzwordId")));
		showWord();

		detector = new GestureDetector(this, this);
		View layoutTouch = findViewById(R.id.RelativeLayout1);
		// Touches on the layout go to the detector, which calls back onFling.
		layoutTouch.setOnTouchListener(this);
		// onDown returns false, so the layout must be long-clickable to keep getting the fling.
		layoutTouch.setLongClickable(true);

		findViewById(R.id.alldyback).setOnClickListener(new ExitResultClickListener(this));
		Button dnmp3 = (Button) findViewById(R.id.alldydnmp3);
		dnmp3.setOnClickListener(new WarningDialogClickListener(this));
		Button first = (Button) findViewById(R.id.alldyfirst);
		first.setOnClickListener(new PreviousWordClickListener(this));
		findViewById(R.id.cydyqback).setOnClickListener(new PreviousPageClickListener(this));
		findViewById(R.id.alldyselectbutton).setOnClickListener(new NextPageClickListener(this));
		Button next = (Button) findViewById(R.id.alldynext);
		next.setOnClickListener(new NextWordClickListener(this));
		((CheckBox) findViewById(R.id.alldymut)).setOnCheckedChangeListener(new MuteCheckChangeListener(this));
		((CheckBox) findViewById(R.id.alldyhide)).setOnCheckedChangeListener(new HideCheckChangeListener(this));
		Button neww = (Button) findViewById(R.id.alldyneww);
		neww.setOnClickListener(new AddWordClickListener(this));
		findViewById(R.id.alldyrepeat).setOnClickListener(new ReloadWordClickListener(this));
		Button auto = (Button) findViewById(R.id.alldyauto);
		auto.setOnClickListener(new AutoPlayToggleListener(this, auto, neww, first, next, dnmp3));
	}

	// Shows the cursor's row; position is 1-based, 77 words a unit, and past 2772 stays unit 36.
	void showWord(){
		position = cursor.getPosition() + 1;
		currentWord = cursor.getString(cursor.getColumnIndex("word")).trim();
		// The phonetic is shown between slashes: pt "ei" becomes "/ei/".
		phonetic = "/" + cursor.getString(cursor.getColumnIndex("pt")).trim() + "/";
		explanation = cursor.getString(cursor.getColumnIndex("explain")).trim();
		exampleEn = cursor.getString(cursor.getColumnIndex("eneg")).trim();
		exampleCn = cursor.getString(cursor.getColumnIndex("cneg")).trim();
		wordView.setText(currentWord);
		explainView.setText(phonetic + "\n" + explanation);
		exampleView.setText(exampleEn + "\n" + exampleCn);
		// Example: positions 1 to 77 give unit 1; 78 gives (78 + 76) / 77 = 2; 2773 would give 37,
		// which is capped to 36.
		titleView.setText("高中英语第" + Math.min(36, (position + 76) / 77) + "单元");
	}

	//右滑更新上一个单词和释义,从第一个绕到最后一个
	public void showPrevious(){
		// isFirst followed by moveToLast wraps around; with a single row the cursor stays on that
		// row.
		if(cursor.isFirst()) cursor.moveToLast();
		else cursor.moveToPrevious();
		showWord();
		// The old player is stopped and released before playAudio makes a new one.
		stopAudio();
		playAudio(currentWord);
	}

	//左滑更新下一个单词和释义,从最后一个绕到第一个
	public void showNext(){
		if(cursor.isLast()) cursor.moveToFirst();
		else cursor.moveToNext();
		showWord();
		stopAudio();
		playAudio(currentWord);
	}

	//从assets/allmp3/目录中读取*.amr文件播放; 未解锁时只播放前110个单词
	public void playAudio(String word){
		// Example: while locked, position 110 plays and 111 stays silent.
		if(!unlocked.equals("y")&&position>110) return;
		try {
			// The asset name is "ce" plus the lowercased word: "Apple" reads allmp3/ceapple.amr.
			AssetFileDescriptor afd = getAssets().openFd("allmp3/ce" + word.trim().toLowerCase() + ".amr");
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			// Closing the descriptor after setDataSource is allowed; the player keeps its own
			// reference.
			afd.close();
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (IOException e) {
			// No asset for this word: nothing plays.
			mediaPlayer = null;
		}
	}

	public void stopAudio() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	public void setMuted(boolean shouldMute) {//静音一个音频流
		((AudioManager) getSystemService(AUDIO_SERVICE)).setStreamMute(AudioManager.STREAM_MUSIC, shouldMute);
	}

	public void setExplainHidden(boolean shouldHide) {//透明色隐藏释义但保留位置
		explainView.setTextColor(shouldHide ? Color.TRANSPARENT : Color.BLACK);
	}

	public void saveState(){
		SharedPreferences.Editor editor = getSharedPreferences("ttt", 0).edit();
		editor.putString("gzdyok", unlocked);
		// commit writes synchronously, so the flag is on disk before onCreate takes the points.
		editor.commit();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK){
			// Back runs the same exit as the back button, with null in place of the view.
			// Returning true keeps super.onKeyDown from finishing the screen.
			new ExitResultClickListener(this).onClick(null);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A right-to-left drag shows the next word: from x 300 to 250 travels 50, which is over
		// 10. A drag of exactly 10 does nothing.
		if(e1.getX()-e2.getX()>swipeDistance) showNext();
		else if(e2.getX()-e1.getX()>swipeDistance) showPrevious();
		return false;
	}

	/**
	 * Every touch goes to the detector, and its result decides whether the layout consumes the
	 * event.
	 */
	public boolean onTouch(View v, MotionEvent event) { return detector.onTouchEvent(event); }
	public boolean onDown(MotionEvent e) { return false; }
	public void onLongPress(MotionEvent e) { }
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) { return false; }
	public void onShowPress(MotionEvent e) { }
	public boolean onSingleTapUp(MotionEvent e) { return false; }
}
