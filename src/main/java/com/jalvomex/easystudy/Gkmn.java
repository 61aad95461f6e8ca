/*
 * Shows a list of thirteen exam chapters, and a tap starts Alltextdisp with three extras: the
 * tapped row's displayed title, the tag "gkmn" and a text path under gkmnalltxt/. Rows 0 and 1
 * always open their own text. Rows 2 and up open their own text only while an unlock flag is "y";
 * otherwise they open gkmnalltxt/gkmn0. The flag is read from the preferences file "ttt" in
 * onCreate and written back when a tap unlocks it or Back is pressed. A tap made while the flag is
 * "n" and the point balance taken from DevInstance at creation is at least 400 spends 400 points
 * and sets the flag.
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

public class Gkmn extends Activity implements AdapterView.OnItemClickListener{
	
    /**
     * Point balance assigned only in onCreate; onItemClick compares this value against the
     * 400-point unlock price.
     */
    private int score = 0;
    private DevInstance devInstance;
    
    private ListView listView;
	/**
	 * Row data in display order, built by buildItems and given to the adapter; a row's index plus
	 * one is its chapter file number in onItemClick.
	 */
	private List<Map<String,Object>> items;
	ChapterAdapter adapter;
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
	
	TextView titleView;
	Handler handler = new Handler();
	/**
	 * Unlock flag; loadUnlocked sets it to "n" when nothing is stored, and this class only ever
	 * changes it to "y", so it is non-null before any tap can arrive.
	 */
	String unlocked;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kcmutilist);
		
		// Must run after setContentView, because the list view is looked up in that layout.
		initList();
		loadUnlocked();
		
		titleView = (TextView)this.findViewById(R.id.kcmutilisttitle);
		titleView.setText("高考英语模拟专场");
		titleView.setBackgroundResource(R.drawable.kctititlebackground2);
		
		devInstance = DevInstance.getInstance();
        devInstance.initialize(this, "YOUR_DEV_APP_KEY", "mumayi");
        score = Integer.valueOf(devInstance.getScore());
		
		Button backButton = (Button)this.findViewById(R.id.kcmutidispbtn);
		backButton.setOnClickListener(new CloseGkmnListener(this));
	
	}

	
    private void initList() { 
        listView = (ListView) findViewById(R.id.kcmutilistview);
        // Row taps are delivered to onItemClick, with the zero-based row index as position.
        listView.setOnItemClickListener(this);
        adapter = createAdapter();
        listView.setAdapter(adapter);
    	
    }
    private ChapterAdapter createAdapter() {  
        // The keys pair with the to array by index: "icon" goes with its first entry and "title1"
        // with its second.
        String[] from = { "icon", "title1" };  
        int[] to = {R.drawable.allexam,R.id.allmnview};   
        return new ChapterAdapter(this, buildItems(), R.layout.allexamlay, from, to);  
    }
    /**
     * Adds thirteen maps in order, so positions 0 to 12 map to files gkmn1 to gkmn13. Each map is
     * also kept in its own chapter field.
     */
    private List<Map<String, Object>> buildItems() { 
        items = new ArrayList<Map<String, Object>>();
  	
      
        chapter1 = new HashMap<String, Object>();
        
        chapter1.put("KEY_LEVEL", 1);
        chapter1.put("KEY_EXPANDED", false);
        chapter1.put("title1", "第1章\t高考常用短语一");
        items.add(chapter1);
    	
        chapter2 = new HashMap<String, Object>();
        
        chapter2.put("KEY_LEVEL", 1);
        chapter2.put("KEY_EXPANDED", false);
        chapter2.put("title1", "第2章\t高考常用短语二");
        items.add(chapter2);
        
        chapter3 = new HashMap<String, Object>();
        
    	chapter3.put("KEY_LEVEL", 1);
    	chapter3.put("KEY_EXPANDED", false);
    	chapter3.put("title1", "第3章\t高考常用短语三");
    	items.add(chapter3);
    	
    	chapter4 = new HashMap<String, Object>();
    	
        chapter4.put("KEY_LEVEL", 1);
        chapter4.put("KEY_EXPANDED", false);
        // Chapter 4 is the only row given an "icon" value.
        chapter4.put("icon", R.drawable.gramm);
        chapter4.put("title1", "第4章\t高考常用短语四");
        items.add(chapter4);
        
        chapter5 = new HashMap<String, Object>();
        
        chapter5.put("KEY_LEVEL", 1);
        chapter5.put("KEY_EXPANDED", false);
        chapter5.put("title1", "第5章\t常用不规则动词表");
        items.add(chapter5);
        
        chapter6 = new HashMap<String, Object>();
        
        chapter6.put("KEY_LEVEL", 1);
        chapter6.put("KEY_EXPANDED", false);
        chapter6.put("title1", "第6章\t高考英语阅读理解");
        items.add(chapter6);
        
        chapter7 = new HashMap<String, Object>();
        
        chapter7.put("KEY_LEVEL", 1);
        chapter7.put("KEY_EXPANDED", false);
        chapter7.put("title1", "第7章\t高考英语写作技巧");
        items.add(chapter7);
        
        chapter8 = new HashMap<String, Object>();
        
        chapter8.put("KEY_LEVEL", 1);
        chapter8.put("KEY_EXPANDED", false);
        chapter8.put("title1", "第8章\t高考英语 模拟试卷一");
        items.add(chapter8);
        
        chapter9 = new HashMap<String, Object>();
        
        chapter9.put("KEY_LEVEL", 1);
        chapter9.put("KEY_EXPANDED", false);
        chapter9.put("title1", "第9章\t高考英语 模拟试卷二");
        items.add(chapter9);
        
        chapter10 = new HashMap<String, Object>();
        
        chapter10.put("KEY_LEVEL", 1);
        chapter10.put("KEY_EXPANDED", false);
        chapter10.put("title1", "第10章\t高考英语 模拟试卷三");
        items.add(chapter10);
        
        chapter11 = new HashMap<String, Object>();
        
        chapter11.put("KEY_LEVEL", 1);
        chapter11.put("KEY_EXPANDED", false);
        chapter11.put("title1", "第11章\t高考英语 模拟试卷四");
        items.add(chapter11);
        
        chapter12 = new HashMap<String, Object>();
        
        chapter12.put("KEY_LEVEL", 1);
        chapter12.put("KEY_EXPANDED", false);
        chapter12.put("title1", "第12章\t高考英语 模拟试卷五");
        items.add(chapter12);
        
        chapter13 = new HashMap<String, Object>();
        
        chapter13.put("KEY_LEVEL", 1);
        chapter13.put("KEY_EXPANDED", false);
        chapter13.put("title1", "第13章\t高考英语 模拟试卷六");
        items.add(chapter13);
        
         return items;
    }
	
	
    @Override  
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {  
    	  // The title passed on is the text shown in the tapped row, read from its view rather
    	  // than from items.
    	  TextView title = (TextView) view.findViewById(R.id.allmnview);
    	  String selectTitle = title.getText().toString();  


    	// The unlock branch is tested first and applies to any row, rows 0 and 1 included, so the
    	// first tap made with at least 400 points spends them. Example: score 450, flag "n",
    	// position 5 deducts 400 points, saves "y" and opens gkmnalltxt/gkmn6.
    	if(score>=400&&unlocked.equals("n")){
    		unlocked="y";
    		devInstance.minusScore(400);
    		saveUnlocked();
    		Intent intent = new Intent(Gkmn.this,Alltextdisp.class);
    		intent.putExtra("lv","gkmn");
    		intent.putExtra("alltitletext", selectTitle);
    		intent.putExtra("alltitleId", "gkmnalltxt/gkmn"+String.valueOf(position+1));
            startActivity(intent);
    	}else if(score<400&&unlocked.equals("n")&&position>=2){
    		// Reached when the flag is "n", the balance is under 400 and the row is 2 or higher.
    		// The tapped title is still sent, but the path is always gkmnalltxt/gkmn0; for
    		// example, row 9 loads gkmn0 and not gkmn10.
    		Intent intent = new Intent(Gkmn.this,Alltextdisp.class);
    		intent.putExtra("lv","gkmn");
    		intent.putExtra("alltitletext", selectTitle);
    		intent.putExtra("alltitleId", "gkmnalltxt/gkmn0");
            startActivity(intent);    		
    		
    	}
    	else if(position>=2&&unlocked.equals("y"))
    	{
    		// Once unlocked, a row opens its own file; position 7 gives gkmnalltxt/gkmn8.
    		Intent intent = new Intent(Gkmn.this,Alltextdisp.class);
    		intent.putExtra("lv","gkmn");
    		intent.putExtra("alltitletext", selectTitle);
    		intent.putExtra("alltitleId", "gkmnalltxt/gkmn"+String.valueOf(position+1));
            startActivity(intent); 		
    		
    	}
    	else if (position<2)
    	{
    		// Rows 0 and 1 land here whenever the unlock branch was not taken; position 1 opens
    		// gkmnalltxt/gkmn2.
    		Intent intent = new Intent(Gkmn.this,Alltextdisp.class);
    		intent.putExtra("lv","gkmn");
    		intent.putExtra("alltitletext", selectTitle);
    		intent.putExtra("alltitleId", "gkmnalltxt/gkmn"+String.valueOf(position+1));
            startActivity(intent); 		
    		
    	}
    	
    }  


	
    public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Saving before finish keeps a flag set in onItemClick. Returning true consumes Back,
			// so the default handling does not also run.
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
   		
   		// Gramm and Gzall use the same "ttt" file with their own keys, so each screen's value
   		// stays separate.
   		SharedPreferences sp = this.getSharedPreferences("ttt", MODE_PRIVATE);
   		SharedPreferences.Editor editor = sp.edit();
   		
   		editor.putString("gkmnyid", unlocked);
   		
   		// commit writes synchronously and returns a success boolean, which is not checked here.
   		editor.commit();
   	
   	}

   	//load unlock state
   	public void loadUnlocked(){
   		SharedPreferences sp = this.getSharedPreferences("ttt", MODE_PRIVATE);
   		
   		unlocked=(sp.getString("gkmnyid", "n"));
   		
   	}





}
