/*
 * showUnit is the one place that maps a word id to a unit and fills pageInput; onCreate and
 * onActivityResult both go through it. The back key and flings reuse the button listeners by
 * calling their onClick with a null view. A returned row is committed under "kyid" before it is
 * shown, so the next launch opens on the same unit.
 */
package com.jalvomex.easystudy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

/**
 * Kaoyan word list in units of 78 words, 30 units in all, on Gzall's layout. Units are changed by
 * horizontal swipes or buttons, and the word Kydyall showed last is remembered under "kyid".
 */
public class Kyall extends Activity implements GestureDetector.OnGestureListener,View.OnTouchListener{

	EditText pageInput;
	int page=1;//current unit
	int pageCount=1;//unit of the saved position
	/**
	 * Last id given to showUnit, 0-based.
	 */
	int wordIndex=0;
	String pendingId="0";
	UMSocialService socialService;
	GestureDetector gestureDetector;
	/**
	 * A fling must travel more than this many pixels horizontally; exactly 10 is ignored.
	 */
	private int swipeDistance = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gzall);
		pageInput=(EditText)findViewById(R.id.gzallselect);
		showUnit(getSharedPreferences("ttt", MODE_PRIVATE).getInt("kyid", 0));

		//gesture definition
		gestureDetector = new GestureDetector(this);
		View rootLayout=findViewById(R.id.RelativeLayout1);
		rootLayout.setOnTouchListener(this);
		// onDown returns false, so the layout must be long-clickable to keep getting the fling.
		rootLayout.setLongClickable(true);

		socialService = UMServiceFactory.getUMSocialService("com.umeng.share");

		findViewById(R.id.sharebt1).setOnClickListener(new ShareDialogClickListener(this));
		findViewById(R.id.gzallback).setOnClickListener(new HomeClickListener(this));
		findViewById(R.id.gzallfirst).setOnClickListener(new NumberDownClickListener(this));
		findViewById(R.id.gzallnext).setOnClickListener(new NumberUpClickListener(this));
		findViewById(R.id.gzallgo).setOnClickListener(new OpenUnitClickListener(this));
	}

	// The unit of word id (0-based), 78 words a unit; ids past 2340 stay in unit 30.
	void showUnit(int id){
		wordIndex=id;
		// Examples: id 0 gives 78/78 = 1, id 77 gives 155/78 = 1 and id 78 gives 2. A negative id
		// such as -1 gives 77/78 = 0, since nothing clamps the low end.
		pageCount=Math.min(30,(id+78)/78);
		page=pageCount;
		pageInput.setText(String.valueOf(page));
	}

	//Intercept back button to Easymain
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The listener's onClick is called with a null view, so it must not use its argument.
			new HomeClickListener(this).onClick(null);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// A left fling steps the unit up, a right fling steps it down, as the buttons do.
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// e1 is the press and e2 the release, so e1.x minus e2.x is positive for a leftward drag.
		if(e1.getX()-e2.getX()>swipeDistance)
			new NumberUpClickListener(this).onClick(null);
		else if(e2.getX()-e1.getX()>swipeDistance)
			new NumberDownClickListener(this).onClick(null);
		return false;
	}

	public boolean onDown(MotionEvent e) { return false; }
	public void onLongPress(MotionEvent e) { }
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) { return false; }
	public void onShowPress(MotionEvent e) { }
	public boolean onSingleTapUp(MotionEvent e) { return false; }

	public boolean onTouch(View v, MotionEvent event) {
		// When the detector returns false, the layout's own touch handling, including long-click,
		// still runs.
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Kydyall hands back its last row under "kyallid"; it is saved and its unit shown.
		if(data!=null&&data.getStringExtra("kyallid")!=null){
			// Integer.valueOf throws NumberFormatException if the extra is not a decimal integer.
			int id=Integer.valueOf(data.getStringExtra("kyallid"));
			getSharedPreferences("ttt", MODE_PRIVATE).edit().putInt("kyid", id).commit();
			showUnit(id);
		}
	}
}
