/*
 * Shows one row at a time from the ebook table of kycy.db: the word, the pt column wrapped in
 * slashes above the explanation, and the eneg and cneg texts. It also plays an asset audio clip
 * for the word. onCreate restores the saved row position and unlock flag from the "ttt"
 * preferences and may spend 400 DevInstance points to unlock. It then fills the views and wires
 * buttons, check boxes and swipe gestures to helper listener classes. Swipes call showNext and
 * showPrevious, which move the one shared cursor with wrap-around, refresh the fields and views,
 * and replace the audio player. The back key stops the repeat handler and playback, closes the
 * cursor and database, saves the position and opens Easymain.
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
import com.jalvomex.db.KycyDbPaths;

import java.io.IOException;

/**
 * The activity is its own gesture listener and also the touch listener of the root layout, so raw
 * touches pass through the GestureDetector into onFling.
 */
@SuppressLint("DefaultLocale") public class Kycy extends Activity implements
		GestureDetector.OnGestureListener, View.OnTouchListener{

    
	private AudioManager mAudioManager;
	TextView wordView;	
	private Typeface mTypeface;
    SQLiteDatabase myDatabase;	
	TextView explainView;
	TextView exampleView;
	MediaPlayer mediaPlayer;	
	Cursor myCursor;	
    DatabaseHelper dbHelper = new DatabaseHelper(this, "neww.db", null, 1); 
	/**
	 * trimmed, ph, ex, en and ce hold the current row's word, slash-wrapped pt text, explanation,
	 * eneg and cneg values; both show methods clear and refill them.
	 */
	String trimmed = "";
	String ph = "";
	String ex = "";
	String en = "";
	String ce = "";
	/**
	 * Zero-based cursor position of the shown row. It is saved under "kycyid" and compared with
	 * 120 in playWordAudio.
	 */
	int id = 0;
	TextView onetitel;
	/**
	 * Holds "y" or "n"; "y" lifts the audio limit in playWordAudio and is persisted under
	 * "kycyok".
	 */
	String unlocked = "n";
	private DevInstance devInstance;	int score;
	Handler handler = new Handler(); 
	/**
	 * Posted on handler by helper listeners; onKeyDown removes it so it cannot run after the
	 * activity finishes.
	 */
	Runnable wordRunnable = new KycyAutoRepeatRunnable(this);

	
	RelativeLayout layoutTouch;
	GestureDetector detector;

	/**
	 * Minimum horizontal travel in pixels for a fling to count. With minSpeed at 0, any nonzero
	 * horizontal velocity qualifies.
	 */
	int minDistance = 10;
	private int minSpeed = 0;
	
    @Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
       setContentView(R.layout.cy); 
	    onetitel = (TextView) findViewById(R.id.cytitel);	    
	    onetitel.setText("考研英语高频词汇"); 
		mTypeface = Typeface.createFromAsset(getAssets(),  
		        "ff/ok.ttf");	
	   mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
	   mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);	
	   setVolumeControlStream(AudioManager.STREAM_MUSIC);
	   mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);		   
	   myDatabase = SQLiteDatabase//打开数据库 
	    	      .openOrCreateDatabase(KycyDbPaths.dbDir  + "/"+ "kycy.db" , null); 
		      myCursor = myDatabase //查询 
		    		  .rawQuery("select * from ebook", null);
		      // Loading runs before the score check, so a saved "y" prevents a second 400-point
		      // charge, and it sets id for the moveToPosition below.
		      LoadingPlayMode();

			devInstance = DevInstance.getInstance();
 			devInstance.initialize(this, "YOUR_APP_ID", "mumayi");
			score = Integer.valueOf(devInstance.getScore());
			// Example: with a score of 450 and flag "n", the flag becomes "y", is saved at once,
			// and 400 points are deducted; with 399 nothing changes.
			if(score>=400&&unlocked.equals("n")){
			unlocked ="y";	
			SavingPlayMode();
			devInstance.minusScore(400);
			}			
		if (id==0){  			
		       myCursor.moveToPosition(0); 
		} 
		// The position comes from preferences. A saved position past the last row leaves the
		// cursor off any row, and the getString calls below then throw.
		myCursor.moveToPosition(id);				  
		wordView = (TextView) findViewById(R.id.cyview1);
		explainView = (TextView) findViewById(R.id.cyview2);
		explainView.setTypeface(mTypeface);
		exampleView = (TextView) findViewById(R.id.cyview3);
	
	
		//获得单词
		trimmed = myCursor.getString(myCursor.getColumnIndex("word")).trim();
		wordView.setText(trimmed);	
		//获得音标
    	 ph ="/"+myCursor.getString( 
	                  myCursor.getColumnIndex("pt")).trim()+"/";   	    	 	    	   	    	
 		//获得词性
	        	ex = myCursor.getString( 
	                  myCursor.getColumnIndex("explain")).trim();
	        	// The phonetic text and the explanation share one view, so setExplainHidden hides
	        	// both together.
	        	explainView.setText(ph+"\n"+ex);
	  		//获得英文例句
	        	en = myCursor.getString( 
	                      myCursor.getColumnIndex("eneg")).trim();
	        	   //获得中文例句
	        	ce = myCursor.getString( 
		                      myCursor.getColumnIndex("cneg")).trim();	        	
				exampleView.setText(en+"\n"+ce);		
		detector = new GestureDetector(this);  
        // A long-clickable view consumes ACTION_DOWN in its own onTouchEvent even though onTouch
        // returns false. That keeps the later move and up events coming, which onFling needs.
        layoutTouch = (RelativeLayout)findViewById(R.id.RelativeLayout1); 
        layoutTouch.setOnTouchListener(this);
        layoutTouch.setLongClickable(true);		
        Button backbutton = (Button) findViewById(R.id.cyback);
        backbutton.setOnClickListener(new KycyBackToMainListener(this)	);	
            Button prevPageButton = (Button) findViewById(R.id.cyqback);
            prevPageButton.setOnClickListener(new KycyPrevPageListener(this)	);		          
            Button nextPageButton = (Button) findViewById(R.id.cyselectbutton);
            nextPageButton.setOnClickListener(new KycyNextPageListener(this)	);
            
            Button dnmp3 = (Button) findViewById(R.id.cydnmp3);
            dnmp3.setOnClickListener(new KycyHintDialogListener(this)	);
            
            Button first = (Button) findViewById(R.id.cybtfirst);
            first.setOnClickListener(new KycyPreviousWordListener(this)	);
			
            Button mlast = (Button) findViewById(R.id.cybtnext);
            mlast.setOnClickListener(new KycyNextWordListener(this)	);
            
        CheckBox mute = (CheckBox) findViewById(R.id.cycheckmt);
        mute.setOnCheckedChangeListener(new KycyMuteCheckListener(this)	);            
        CheckBox hidde = (CheckBox) findViewById(R.id.cycheckhidde);
        hidde.setOnCheckedChangeListener(new KycyHideCheckListener(this)	);
        
        Button neww = (Button) findViewById(R.id.cybtneww);
        neww.setOnClickListener(new KycyAddWordListener(this)	);		
		
		
	   Button repeat = (Button) findViewById(R.id.cybtrepeat);
	   repeat.setOnClickListener(new ReviewWordListener(this)	);		

		   Button playButton = (Button) findViewById(R.id.cybtauto);
		   // The auto-play toggle receives the play button together with the first, next, add-word
		   // and hint buttons.
		   playButton.setOnClickListener(new KycyAutoPlayToggleListener(this,playButton,first,mlast,neww,dnmp3)	);	   

    }           
    /**
     * Fetches AudioManager again on each call and mutes or unmutes only STREAM_MUSIC, the stream
     * the volume keys were bound to in onCreate.
     */
    public void setMuted(boolean shouldMute) {//此方法可以设置静音一个音频流         
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (shouldMute) {     
          mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        } else {     
          mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        }     
      }
	   /**
	    * A transparent colour keeps the text's place and space but hides it.
	    */
	   public void setExplainHidden(boolean shouldHide) {//此方法可以隐藏TextView中的一段文字        
	        TextView explain = (TextView) findViewById(R.id.cyview2);
	        if (shouldHide) {      	                	        	
		        explain.setTextColor(Color.TRANSPARENT);
	        } else {     		        	
		        explain.setTextColor(Color.BLACK);
	        }     
	      }	      

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	// The handler callback is removed before the cursor closes. Playback is stopped and the stream
	// unmuted so sound state does not carry over into Easymain.
	if(keyCode==KeyEvent.KEYCODE_BACK ){
		handler.removeCallbacks(wordRunnable);
		stopAudio();
		 setMuted(false);
		 myCursor.close();
		 myDatabase.close();
		 // Saves id and the unlock flag after the cursor is closed; only fields are read, so the
		 // order is harmless.
		 SavingPlayMode();
		 Intent intent=new Intent(this, Easymain.class);
		 startActivity(intent);
			finish();
		return true;
	    }
		else{
		return super.onKeyDown(keyCode, event);
	    }
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return detector.onTouchEvent(event);  
	}
	@Override
	public boolean onDown(MotionEvent e) {
		// Returning false here does not stop fling detection, because the long-clickable layout
		// already consumes the down event.
		return false;
	}
	/**
	 * A leftward swipe, e.g. x from 300 to 200 (100 > 10) with nonzero velocity, advances; an
	 * equally long rightward one goes back; shorter swipes do nothing.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
//根据手指离开屏幕时的x轴坐标判断手势方向（左滑/右滑）  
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
	//根据用户的操作次数更新TextView的内容，右滑更新上一个单词和释义
	public void  showPrevious(){			
			// The fields and views are blanked first, then refilled from the new row.
			trimmed = "";
			ph="";
			ex="";
			en="";
			ce="";
			wordView.setText(trimmed);
			explainView.setText(ph);
			exampleView.setText(ce);
			// Wraps around: at the first row the cursor jumps to the last row.
			if(myCursor.isFirst()) myCursor.moveToLast();
			else myCursor.moveToPrevious();
			// id follows the cursor so the audio limit and the saved position refer to the row now
			// shown.
			id=myCursor.getPosition();
		    //获得单词         
	        trimmed = myCursor.getString( 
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
				// The old player must be stopped and released first, because playWordAudio
				// overwrites the mediaPlayer field and the old reference would otherwise be lost.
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
			wordView.setText(trimmed);
			explainView.setText(ph);
			exampleView.setText(ce);
			// Wraps around: at the last row the cursor returns to the first.
			if(myCursor.isLast())myCursor.moveToFirst();
				 else myCursor.moveToNext();
			id=myCursor.getPosition();
		    //获得单词         
	        trimmed  = trimmed + myCursor.getString( 
	                  myCursor.getColumnIndex("word")).trim();
	    	//获得音标
	    	 ph =ph+"/"+myCursor.getString( 
	                  myCursor.getColumnIndex("pt")).trim()+"/";   
	    	//获得词性
	        	ex = ex + myCursor.getString( 
	                      myCursor.getColumnIndex("explain")).trim();	                               
		  		//获得英文例句
	        	en = en+ myCursor.getString( 
	                      myCursor.getColumnIndex("eneg")).trim();
	        	   //获得中文例句
	        	ce = ce+ myCursor.getString( 
		                      myCursor.getColumnIndex("cneg")).trim();			
				wordView.setText(trimmed);
				explainView.setText(ph+"\n"+ex);
				exampleView.setText(en+"\n"+ce);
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
		 //未解锁时只准备并播放前120个单词的音频
		 if(unlocked.equals("y")||id<=120){
       mediaPlayer.prepare();
		mediaPlayer.start();
		 }
		}
		   catch (IOException e) {
			// Released and cleared so the next stopAudio call does not stop or release this player.
			mediaPlayer.release();
			mediaPlayer=null;
				e.printStackTrace();
				}
		}
		protected void stopAudio() {
			// mediaPlayer is null before the first play and after a failed load; a locked word's
			// player was never started.
			if (mediaPlayer != null) {
				if (mediaPlayer.isPlaying())
					mediaPlayer.stop();  
				// isPlaying guards stop, because a player that was only given a data source and
				// never prepared is not in a state that allows stop.
				mediaPlayer.release(); 
				}
		}
		/**
		 * Writes id as a string and the unlock flag into the private "ttt" file. commit writes
		 * synchronously, so the values are stored before onKeyDown moves on to Easymain.
		 */
		public void SavingPlayMode(){
			SharedPreferences globals = getSharedPreferences("ttt",0);//打开偏好设置的文件        
			SharedPreferences.Editor preferencesEditor = globals.edit();        
			preferencesEditor.putString("kycyid", String.valueOf(id));		
			preferencesEditor.putString("kycyok", unlocked);
			preferencesEditor.commit();
		}
		/**
		 * A missing "kycyid" gives row 0; otherwise the stored text is parsed, e.g. "57" restores
		 * row 57. A missing "kycyok" leaves the audio locked.
		 */
		public void LoadingPlayMode(){
			SharedPreferences globals = getSharedPreferences("ttt",0);//打开偏好设置的文件        					
				String remembersid = globals.getString("kycyid", "");
				unlocked = globals.getString("kycyok", "n");
	             if(remembersid.equals("")){
	 		     id =0; 	 
	             }
	             else if(!remembersid.equals("")){
					id =Integer.valueOf(remembersid); 					
				} 	
		}	      
}
