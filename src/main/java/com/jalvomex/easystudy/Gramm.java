/*
 * Lists twenty English grammar chapters, and a tap starts Alltextdisp with three extras: the row's
 * displayed title, the tag "gramm" and a text path under grammalltxt/. Rows 0 to 4 always open
 * their own text. Rows 5 and up open their own text only while the unlock flag is "y"; otherwise
 * they all open grammalltxt/gramm0. The flag lives under key "grammyid" in the preferences file
 * "ttt": onCreate loads it, and it is saved when a tap unlocks it and when Back is pressed.
 * Unlocking happens on any tap made while the flag is "n" and the balance read from DevInstance in
 * onCreate is at least 400; that tap deducts 400 points.
 */
package com.jalvomex.easystudy;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.melvono.vip.feng.ui.DevInstance;

import com.jalvomex.common.ChapterAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Gramm extends Activity implements AdapterView.OnItemClickListener{
	
    /**
     * Point balance assigned only in onCreate from DevInstance.getScore(); onItemClick checks it
     * against 400. A tap that spends points does not lower this value, but by then the flag is
     * "y", so the branches that read the score are no longer reachable.
     */
    private int score = 0;
    private DevInstance devInstance;
	
    private ListView listView;
	/**
	 * Row maps in display order; buildItems fills this list and the adapter is built from it.
	 */
	private List<Map<String,Object>> items;
	ChapterAdapter adapter;
	/**
	 * Each chapter field holds the map of one row, from chapter1 for row 0 through chapter20 for
	 * row 19.
	 */
	Map <String,Object>chapter1;
	Map <String,Object>chapter2;
	Map <String,Object>chapter3;
	Map <String,Object>chapter4;
	Map <String,Object>chapter5;
	Map <String,Object>chapter6;
	Map <String,Object>chapter7;
	Map <String,Object>chapter8;
	Map <String,Object>chapter9;
	Map <String,Object>chapter10;
	Map <String,Object>chapter11;
	Map <String,Object>chapter12;
	Map <String,Object>chapter13;
	Map <String,Object>chapter14;
	Map <String,Object>chapter15;
	Map <String,Object>chapter16;
	Map <String,Object>chapter17;
	Map <String,Object>chapter18;
	Map <String,Object>chapter19;
	Map <String,Object>chapter20;
	
	
	TextView titleView;
	Handler handler = new Handler();
	/**
	 * Unlock flag, either the stored value or the default "n"; this class only assigns "y" to it.
	 */
	String unlocked;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kcmutilist);
		
		// initList needs the layout set above to find the list view. loadUnlocked runs before any
		// tap can be handled, so onItemClick never sees a null flag.
		initList();
		loadUnlocked();
		
		titleView = (TextView)this.findViewById(R.id.kcmutilisttitle);
		titleView.setText("英语语法完全手册");
		titleView.setBackgroundResource(R.drawable.kctititlebackground);
		
        // The instance from getInstance is initialized with this activity before getScore is
        // called on it.
        devInstance = DevInstance.getInstance();
        devInstance.initialize(this, "YOUR_DEV_APP_KEY", "mumayi");
        score = Integer.valueOf(devInstance.getScore());
		
		
		Button backButton = (Button)this.findViewById(R.id.kcmutidispbtn);
		backButton.setOnClickListener(new FinishGrammListener(this));
		
	
	}

	
    private void initList() { 
        listView = (ListView) findViewById(R.id.kcmutilistview);
        // Taps are reported to onItemClick with the zero-based row index as position.
        listView.setOnItemClickListener(this);
        adapter = createAdapter();
        listView.setAdapter(adapter);
    	
    }
    private ChapterAdapter createAdapter() {  
        // "icon" pairs with the first entry of the to array and "title1" with the second, matched
        // by index.
        String[] from = { "icon", "title1" };  
        int[] to = {R.drawable.gramm,R.id.grammview};   
        return new ChapterAdapter(this, buildItems(), R.layout.grammlay, from, to);  
    }
    /**
     * Adds twenty maps in order, so positions 0 to 19 pair with files gramm1 to gramm20 in
     * onItemClick.
     */
    private List<Map<String, Object>> buildItems() { 
        items = new ArrayList<Map<String, Object>>();
  	
      
        chapter1 = new HashMap<String, Object>();
        
        // Every row gets the same KEY_LEVEL 1 and KEY_EXPANDED false entries; nothing in this
        // class reads them back.
        chapter1.put("KEY_LEVEL", 1);
        chapter1.put("KEY_EXPANDED", false);
        chapter1.put("title1", "第1章\t语法概述");
        items.add(chapter1);
    	
        chapter2 = new HashMap<String, Object>();
        
        chapter2.put("KEY_LEVEL", 1);
        chapter2.put("KEY_EXPANDED", false);
        chapter2.put("title1", "第2章\t名     词");
        items.add(chapter2);
        
        chapter3 = new HashMap<String, Object>();
        
    	chapter3.put("KEY_LEVEL", 1);
    	chapter3.put("KEY_EXPANDED", false);
        // Chapters 3 and 15 are the only rows carrying an "icon" value.
        chapter3.put("icon", R.drawable.gramm);
    	chapter3.put("title1", "第3章\t冠词和数词");
    	items.add(chapter3);
    	
    	chapter4 = new HashMap<String, Object>();
    	
        chapter4.put("KEY_LEVEL", 1);
        chapter4.put("KEY_EXPANDED", false);
        chapter4.put("title1", "第4章\t代    词");
        items.add(chapter4);
        
        chapter5 = new HashMap<String, Object>();
        
        chapter5.put("KEY_LEVEL", 1);
        chapter5.put("KEY_EXPANDED", false);
        chapter5.put("title1", "第5章\t形容词和副词");
        items.add(chapter5);
        
        chapter6 = new HashMap<String, Object>();
        
        chapter6.put("KEY_LEVEL", 1);
        chapter6.put("KEY_EXPANDED", false);
        chapter6.put("title1", "第6章\t动    词");
        items.add(chapter6);
        
        chapter7 = new HashMap<String, Object>();
        
        chapter7.put("KEY_LEVEL", 1);
        chapter7.put("KEY_EXPANDED", false);
        chapter7.put("title1", "第7章\t动名词与不定式");
        items.add(chapter7);
        
        chapter8 = new HashMap<String, Object>();
        
        chapter8.put("KEY_LEVEL", 1);
        chapter8.put("KEY_EXPANDED", false);
        chapter8.put("title1", "第8章\t分    词");
        items.add(chapter8);
        
        chapter9 = new HashMap<String, Object>();
        
        chapter9.put("KEY_LEVEL", 1);
        chapter9.put("KEY_EXPANDED", false);
        chapter9.put("title1", "第9章\t独立主格");
        items.add(chapter9);
        
        chapter10 = new HashMap<String, Object>();
        
        chapter10.put("KEY_LEVEL", 1);
        chapter10.put("KEY_EXPANDED", false);
        chapter10.put("title1", "第10章\t动词的时态");
        items.add(chapter10);
        
        chapter11 = new HashMap<String, Object>();
        
        chapter11.put("KEY_LEVEL", 1);
        chapter11.put("KEY_EXPANDED", false);
        chapter11.put("title1", "第11章\t动词的语态");
        items.add(chapter11);
        
        chapter12 = new HashMap<String, Object>();
        
        chapter12.put("KEY_LEVEL", 1);
        chapter12.put("KEY_EXPANDED", false);
        chapter12.put("title1", "第12章\t句子的种类");
        items.add(chapter12);
        
        chapter13 = new HashMap<String, Object>();
        
        chapter13.put("KEY_LEVEL", 1);
        chapter13.put("KEY_EXPANDED", false);
        chapter13.put("title1", "第13章\t倒    装");
        items.add(chapter13);
        
        chapter14 = new HashMap<String, Object>();
        
        chapter14.put("KEY_LEVEL", 1);
        chapter14.put("KEY_EXPANDED", false);
        chapter14.put("title1", "第14章\t主谓一致");
        items.add(chapter14);
        
        chapter15 = new HashMap<String, Object>();
        
        chapter15.put("KEY_LEVEL", 1);
        chapter15.put("KEY_EXPANDED", false);
        chapter15.put("icon", R.drawable.gramm);
        chapter15.put("title1", "第15章\t虚拟语气");
        items.add(chapter15);
        
        chapter16 = new HashMap<String, Object>();
        
        chapter16.put("KEY_LEVEL", 1);
        chapter16.put("KEY_EXPANDED", false);
        chapter16.put("title1", "第16章\t名词性从句");
        items.add(chapter16);
        
        chapter17 = new HashMap<String, Object>();
        
        chapter17.put("KEY_LEVEL", 1);
        chapter17.put("KEY_EXPANDED", false);
        chapter17.put("title1", "第17章\t定语从句");
        items.add(chapter17);
        
        chapter18 = new HashMap<String, Object>();
        
        chapter18.put("KEY_LEVEL", 1);
        chapter18.put("KEY_EXPANDED", false);
        chapter18.put("title1", "第18章\t状语从句");
        items.add(chapter18);
        
        chapter19 = new HashMap<String, Object>();
        
        chapter19.put("KEY_LEVEL", 1);
        chapter19.put("KEY_EXPANDED", false);
        chapter19.put("title1", "第19章\t连    词");
        items.add(chapter19);
        
        chapter20 = new HashMap<String, Object>();
        
        chapter20.put("KEY_LEVEL", 1);
        chapter20.put("KEY_EXPANDED", false);
        chapter20.put("title1", "第20章\t情态动词");
        items.add(chapter20);
        
    	
         return items;
    }
	
	
    /**
     * Picks the text path from three things: the balance, the flag and the row. Examples: flag "n"
     * and 500 points on any row unlocks and opens that row's file. Flag "n" and 100 points on row
     * 7 opens gramm0. Flag "y" on row 7 opens gramm8. Row 2 with the unlock branch not taken opens
     * gramm3.
     */
    @Override  
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {  

  	  // The title comes from the tapped row's view, so it is whatever text that row displays.
  	  TextView title = (TextView) view.findViewById(R.id.grammview);
  	  String selectTitle = title.getText().toString();  
    		// The unlock branch comes first and ignores position, so even a tap on a free row
    		// spends the 400 points when the flag is "n". The flag is saved right away, so the
    		// unlock survives even if Back is never pressed.
    		if(score>=400&&unlocked.equals("n")){
    			unlocked="y";
    			devInstance.minusScore(400);
        		saveUnlocked();
        		
        		Intent intent = new Intent(Gramm.this,Alltextdisp.class);
        		intent.putExtra("lv","gramm");
        		intent.putExtra("alltitletext", selectTitle);
        		// position+1 turns the zero-based row into the file number, e.g. row 19 becomes
        		// gramm20.
        		intent.putExtra("alltitleId", "grammalltxt/gramm"+String.valueOf(position+1));
                startActivity(intent);
    	}else if(score<400&&unlocked.equals("n")&&position>4){
    		// Locked, under 400 points, and row 5 or higher: the real title is sent with the fixed
    		// path grammalltxt/gramm0.
    		Intent intent = new Intent(Gramm.this,Alltextdisp.class);
    		intent.putExtra("lv","gramm");
    		intent.putExtra("alltitletext", selectTitle);
    		intent.putExtra("alltitleId", "grammalltxt/gramm0");
            startActivity(intent);    		
    		
    	}
    	else if(position>4&&unlocked.equals("y"))
    	{
    		// Unlocked rows from 5 up open their own file.
    		Intent intent = new Intent(Gramm.this,Alltextdisp.class);
    		intent.putExtra("lv","gramm");
    		intent.putExtra("alltitletext", selectTitle);
    		intent.putExtra("alltitleId", "grammalltxt/gramm"+String.valueOf(position+1));
            startActivity(intent); 		
    		
    	}
    	else if (position<=4)
    	{
    		// Rows 0 to 4 reach this branch whenever the unlock branch was not taken.
    		Intent intent = new Intent(Gramm.this,Alltextdisp.class);
    		intent.putExtra("lv","gramm");
    		intent.putExtra("alltitletext", selectTitle);
    		intent.putExtra("alltitleId", "grammalltxt/gramm"+String.valueOf(position+1));
            startActivity(intent); 		
    		
    	}
    	
    }  


	
    public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// The flag is saved before the activity finishes. Returning true stops the default
			// Back handling from also running.
			saveUnlocked();
			this.finish();
			return true;
		}
		else
		{
			return super.onKeyDown(keyCode, event);
		}
	}
    
  //save unlock state
   	public void saveUnlocked(){
   		
   		// Same "ttt" file as Gkmn and Gzall; this screen uses only the key "grammyid".
   		SharedPreferences sp = this.getSharedPreferences("ttt", MODE_PRIVATE);
   		SharedPreferences.Editor editor = sp.edit();
   		
   		editor.putString("grammyid", unlocked);
   		
   		editor.commit();
   	
   	}

   	//load unlock state
   	public void loadUnlocked(){
   		SharedPreferences sp = this.getSharedPreferences("ttt", MODE_PRIVATE);
   		
   		// An absent key gives "n", so a first launch starts locked.
   		unlocked=(sp.getString("grammyid", "n"));
   		
   	}





}
