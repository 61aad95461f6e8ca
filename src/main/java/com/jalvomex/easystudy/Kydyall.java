/*
 * Shows one row at a time from the ebook table of kyall.db, starting at a row index supplied by
 * the caller. Each row shows the word, slash-wrapped pt text, explanation, and eneg and cneg
 * texts, and an asset audio clip plays for the word. onCreate reads the unlock flag from the "ttt"
 * preferences, may spend 400 DevInstance points to unlock, and positions the shared cursor. It
 * then wires buttons, check boxes and swipes to helper listener classes. showNext and showPrevious
 * wrap around the table, refresh the views, recompute the unit title from the one-based row number
 * in blocks of 78, and replace the audio player. The back key closes the cursor and database,
 * stops playback, saves the flag and returns the final zero-based position to the caller.
 */
package com.jalvomex.easystudy;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.jalvomex.db.ExtraDbPaths;

import java.io.IOException;

/**
 * The activity is its own gesture listener and the touch listener of its root layout, so swipes
 * reach onFling through the GestureDetector.
 */
@SuppressLint("DefaultLocale") public class Kydyall extends Activity implements
		GestureDetector.OnGestureListener, View.OnTouchListener{	
	TextView onetitel;
	TextView wordView;	
	SQLiteDatabase myDatabase;
	SQLiteDatabase sparedb;	
	TextView explainView;
	TextView exampleView;
	MediaPlayer mediaPlayer;
	Cursor myCursor;	
    DatabaseHelper dbHelper = new DatabaseHelper(this, "neww.db", null, 1); 	
	String trimmed = "";
	String ph = "";
	String ex = "";
	String en = "";
	String ce = "";
	private Typeface mTypeface;
	private AudioManager mAudioManager;
	/**
	 * One-based row number, always the cursor position plus one. The initial 1 is replaced in
	 * onCreate.
	 */
	int id = 1;
    RelativeLayout layoutTouch;
	GestureDetector detector;
	/**
	 * Stays null until LoadingPlayMode runs, so any equals call on it before then would throw.
	 */
	String unlocked;
	int score;
	private DevInstance devInstance;	
	Handler handler = new Handler();
	/**
	 * Posted on handler by helper listeners; onKeyDown removes it before the activity finishes.
	 */
	Runnable  wordRunnable = new KydyallAutoPlayTask(this);
	
	
	/**
	 * Swipes must travel more than 10 pixels horizontally; minSpeed 0 accepts any nonzero
	 * horizontal velocity.
	 */
	int minDistance = 10;
	private int minSpeed = 0;
	


    @Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
       setContentView(R.layout.alldy);
       Intent intent = getIntent();
       Bundle bundle = intent.getExtras();
   	 // The caller must pass both extras: "kydyId" appears only in the initial title, and
   	 // "kywordId" is parsed as a zero-based row index.
   	 String middle = bundle.getString("kydyId");
   	String checked_row = bundle.getString("kywordId");	
   	 mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);  	    	     	    	         
   	 mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);	
	 setVolumeControlStream(AudioManager.STREAM_MUSIC);
    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
    mTypeface = Typeface.createFromAsset(getAssets(), "ff/ok.ttf");
    // Must run before the unlock check below, which calls equals on the flag this loads.
    LoadingPlayMode();
     onetitel = (TextView) findViewById(R.id.alldytitle);	    
	    onetitel.setText("考研英语第"+middle+"单元"); 		
	 
		myDatabase = SQLiteDatabase//打开数据库 
	    	      .openOrCreateDatabase(ExtraDbPaths.dbDir  + "/"+ "kyall.db" , null); 
		      
		      myCursor = myDatabase //查询 
		    		  .rawQuery("select * from ebook", null);
		      devInstance = DevInstance.getInstance();
	 			devInstance.initialize(this, "YOUR_APP_ID", "mumayi");
				score = Integer.valueOf(devInstance.getScore());
				// Example: with a score of 420 and flag "n", the flag becomes "y", is saved, and
				// 400 points are deducted; afterwards every row plays audio.
				if(score>=400&&unlocked.equals("n")){
				unlocked ="y";	
				SavingPlayMode();
				devInstance.minusScore(400);
				}		      
		      // For example, "155" moves to position 155 and sets id to 156. A non-numeric value
		      // throws NumberFormatException.
		      myCursor.moveToPosition(Integer.valueOf(checked_row));
		      id = myCursor.getPosition() + 1;		      

		    wordView = (TextView) findViewById(R.id.alldyword);
		    
		    explainView = (TextView) findViewById(R.id.alldyexpl);
		    explainView.setTypeface(mTypeface);
		    exampleView = (TextView) findViewById(R.id.alldyeg);
		    
		    
		    //获得单词
		    trimmed = myCursor.getString(myCursor.getColumnIndex("word")).trim();
		    wordView.setText(trimmed);	
		    //获得音标
		    ph ="/"+myCursor.getString( 
			                  myCursor.getColumnIndex("pt")).trim()+"/";   	    	 	    	   	    	
			        	//获得词性
		    	ex = myCursor.getString( 
			                  myCursor.getColumnIndex("explain")).trim();
			        	// The phonetic text and the explanation share one view, so
			        	// setExplainHidden hides both.
			        	explainView.setText(ph+"\n"+ex);
			        	
			  			//获得英文例句
			        	en = myCursor.getString( 
			                      myCursor.getColumnIndex("eneg")).trim();
			        	   //获得中文例句
			        	ce = myCursor.getString( 
				                      myCursor.getColumnIndex("cneg")).trim();
		
				exampleView.setText(en+"\n"+ce);				    				
				detector = new GestureDetector(this);  
		        layoutTouch = (RelativeLayout)findViewById(R.id.RelativeLayout1); 
	              layoutTouch.setOnTouchListener(this);
		          // Long-clickable makes the layout consume the down event, which keeps the move
		          // and up events, and so onFling, coming.
		          layoutTouch.setLongClickable(true);
	            Button backbutton = (Button) findViewById(R.id.alldyback);
	            
	            backbutton.setOnClickListener(new KydyallExitListener(this));           	    
	            
	            Button dnmp3 = (Button) findViewById(R.id.alldydnmp3);
	            dnmp3.setOnClickListener(new KydyallHintDialogListener(this));
	           
	            Button first = (Button) findViewById(R.id.alldyfirst);
	            first.setOnClickListener(new KydyallPreviousWordListener(this));              
	        	    
	                Button prevPageButton = (Button) findViewById(R.id.cydyqback);
	                prevPageButton.setOnClickListener(new KydyallPrevPageListener(this));
	                
	                Button nextPageButton = (Button) findViewById(R.id.alldyselectbutton);
	                nextPageButton.setOnClickListener(new KydyallNextPageListener(this));
	                
	                Button mlast = (Button) findViewById(R.id.alldynext);
	                mlast.setOnClickListener(new KydyallNextWordListener(this));
	                
	        CheckBox mute = (CheckBox) findViewById(R.id.alldymut);
	        mute.setOnCheckedChangeListener(new KydyallMuteCheckListener(this));
	        
	        CheckBox hidden = (CheckBox) findViewById(R.id.alldyhide);
	        hidden.setOnCheckedChangeListener(new KydyallHideCheckListener(this));
	        
	        Button neww = (Button) findViewById(R.id.alldyneww);
	        neww.setOnClickListener(new KydyallAddWordListener(this));           
	        
	        Button rep = (Button) findViewById(R.id.alldyrepeat);
	        rep.setOnClickListener(new KydyallReviewWordListener(this));                
	    
	      Button playButton = (Button) findViewById(R.id.alldyauto);
		    // The auto-play toggle receives the play button plus the add-word, previous, next and
		    // hint buttons, in this order.
		    playButton.setOnClickListener(new KydyallAutoPlayToggleListener(this,playButton,neww,first,mlast, dnmp3));	   

    }    
    /**
     * Fetches AudioManager again and mutes or unmutes only STREAM_MUSIC.
     */
    public void setMuted(boolean shouldMute) {//此方法可以设置静音一个音频流         
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (shouldMute) {     
          mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        } else {     
          mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        }     
      }    
    public void setExplainHidden(boolean shouldHide) {//此方法可以隐藏TextView中的一段文字        
        TextView explain = (TextView) findViewById(R.id.alldyexpl);
        if (shouldHide) {
	        // A transparent colour hides the text but keeps its space.
	        explain.setTextColor(Color.TRANSPARENT);
        } else {     		        	
	        explain.setTextColor(Color.BLACK);
        }     
      }
	//根据用户的操作次数更新TextView的内容，右滑更新上一个单词和释义
	public void  showPrevious(){			
			trimmed = "";
			ph="";
			ex="";
			en="";
			ce="";			
			// Wraps around: at the first row the cursor jumps to the last.
			if(myCursor.isFirst()) myCursor.moveToLast();
			else myCursor.moveToPrevious();
			// Keeps id one-based so the unit title and the audio limit follow the new row.
			id = myCursor.getPosition() + 1;

		    //获得单词         
	        	trimmed = trimmed+myCursor.getString( 
	                  myCursor.getColumnIndex("word")).trim();
		    //获得音标
	        	ph ="/"+myCursor.getString( 
		                  myCursor.getColumnIndex("pt")).trim()+"/"; 
	        	
	    	//获得词性
	        	ex = myCursor.getString( 
	                      myCursor.getColumnIndex("explain")).trim();	                      	                     
		  		//获得例句
	        	en = myCursor.getString( 
	                      myCursor.getColumnIndex("eneg")).trim();
	        	   //获得中文例句
	        	ce = myCursor.getString( 
		                      myCursor.getColumnIndex("cneg")).trim();
	            wordView.setText(trimmed);
				explainView.setText(ph+"\n"+ex);
				exampleView.setText(en+"\n"+ce);
				// Units are blocks of 78 rows, capped at 30. For example, id 78 is unit 1, id 156
				// (156 % 78 == 0) is 156/78 = 2, id 157 is 1 + 157/78 = 3, and id 2400 is unit 30.
				if (id <= 78) {
					onetitel.setText("考研英语第1单元");
				}
				else if(id>78&&id<=2340&&id%78==0){
					onetitel.setText("考研英语第"+id/78+"单元");
				}
				else if(id>2340){
					onetitel.setText("考研英语第30单元");
				}
				else {
					onetitel.setText("考研英语第"+(1+id/78)+"单元");
				}
				// The old player is released before playWordAudio replaces the mediaPlayer field.
				stopAudio();
				playWordAudio(trimmed);
		}
	//根据用户的操作次数更新TextView的内容，左滑更新下一个单词和释义
	public void  showNext(){	
			trimmed = "";
			ph="";
			ex="";
			en="";
			ce="";	
			// Wraps around: at the last row the cursor returns to the first.
			if(myCursor.isLast())myCursor.moveToFirst();
				 else myCursor.moveToNext();
			id = myCursor.getPosition() + 1;
		    //获得单词         
	        	trimmed = trimmed+myCursor.getString( 
	                  myCursor.getColumnIndex("word")).trim();
		    //获得音标
	        	ph ="/"+myCursor.getString( 
		                  myCursor.getColumnIndex("pt")).trim()+"/"; 
	        	
	    	//获得词性
	        	ex = myCursor.getString( 
	                      myCursor.getColumnIndex("explain")).trim();	                      	                     
		  		//获得例句
	        	en = myCursor.getString( 
	                      myCursor.getColumnIndex("eneg")).trim();
	        	   //获得中文例句
	        	ce = myCursor.getString( 
		                      myCursor.getColumnIndex("cneg")).trim();
	            wordView.setText(trimmed);
				explainView.setText(ph+"\n"+ex);
				exampleView.setText(en+"\n"+ce);
				// Same 78-row unit mapping as in showPrevious, e.g. id 79 gives 1 + 79/78 = unit
				// 2.
				if (id <= 78) {
					onetitel.setText("考研英语第1单元");
				}
				else if(id>78&&id<=2340&&id%78==0){
					onetitel.setText("考研英语第"+id/78+"单元");
				}
				else if(id>2340){
					onetitel.setText("考研英语第30单元");
				}
				else {
					onetitel.setText("考研英语第"+(1+id/78)+"单元");
				}
				stopAudio();
				playWordAudio(trimmed);
	}
	//从assets/allmp3/目录中读取*.amr文件到引擎播放		
	public void playWordAudio(String fileName){		
		 try { 
		mediaPlayer = new MediaPlayer();
		fileName ="";
		 fileName = fileName + myCursor.getString( 
		                  myCursor.getColumnIndex("word"));
		 fileName = "allmp3/ce"+fileName;
		 fileName = fileName.trim().toLowerCase().trim();
		 AssetFileDescriptor afd = getAssets().openFd(fileName+".amr");
		 mediaPlayer.setDataSource(afd.getFileDescriptor(),
					 afd.getStartOffset(), afd.getLength());
		 afd.close();
		 //未解锁时只准备并播放前110个单词的音频
		 if(unlocked.equals("y")||id<=110){
			 mediaPlayer.prepare();
			mediaPlayer.start();
		 }
		 }
		 
		   catch (IOException e) {
			// Released and cleared so stopAudio does not touch this player.
			mediaPlayer.release();
			mediaPlayer=null;
				e.printStackTrace();
			}
		}	
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return detector.onTouchEvent(event);  
	}
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
 		// A leftward swipe, e.g. x from 250 to 100, advances; a rightward one goes back; shorter
 		// or zero-velocity swipes do nothing. Returning false leaves the event unconsumed.
 		if(e1.getX()-e2.getX()>minDistance&&Math.abs(velocityX) > minSpeed){  //left  
 		showNext();
 		}else if (e2.getX()-e1.getX()>minDistance&&Math.abs(velocityX) > minSpeed){  //right  
		showPrevious();
		} 
		return false;
	}
	@Override
	public void onLongPress(MotionEvent e) {
	} 
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2,float velocityX,
			float velocityY) {
		return false;
	}
	@Override
	public void onShowPress(MotionEvent e) {
	}
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}  
	protected void stopAudio() {
		// mediaPlayer is null before the first play and after a failed load; a locked word's
		// player was never started.
		if (mediaPlayer != null) {
			// isPlaying guards stop, since a locked word's player was never prepared and cannot be
			// stopped.
			if (mediaPlayer.isPlaying())
				mediaPlayer.stop();  
			mediaPlayer.release(); 
			}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
if(keyCode==KeyEvent.KEYCODE_BACK ){
// The position is read before the cursor closes, because a closed cursor cannot report it.
String finall = String.valueOf(myCursor.getPosition());	
		myCursor.close();
		myDatabase.close();		
	    handler.removeCallbacks(wordRunnable);
		stopAudio();
		 setMuted(false);
		 SavingPlayMode();
		 Intent data = new Intent();
		 data.putExtra("kyallid", finall);
		 // Sends the zero-based position back as the "kyallid" extra; the caller receives
		 // RESULT_CANCELED together with this data.
		 setResult(RESULT_CANCELED, data);
		 finish();
		return true;
	    }
		else{
		return super.onKeyDown(keyCode, event);
	    }
	}
	 /**
	  * Only the unlock flag is stored here; the position goes back to the caller through the
	  * result instead.
	  */
	 public void SavingPlayMode(){
			SharedPreferences globals = getSharedPreferences("ttt",0);//打开偏好设置的文件        
			SharedPreferences.Editor preferencesEditor = globals.edit();                     		
			preferencesEditor.putString("kydyok", unlocked);
			preferencesEditor.commit();
		}
		/**
		 * A missing "kydyok" key yields "n", so audio stays limited until the points unlock it.
		 */
		public void LoadingPlayMode(){
			SharedPreferences globals = getSharedPreferences("ttt",0);//打开偏好设置的文件        					
				unlocked = globals.getString("kydyok", "n");	             
		}
		@Override
		protected void onResume() {
			super.onResume();			
		}
}
