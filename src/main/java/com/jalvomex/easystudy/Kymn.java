/*
 * onCreate builds the list from TITLES and reads the unlock flag and the score once. Each row
 * click may first spend points, then opens Alltextdisp with the row's title and asset path. score
 * is not lowered after the charge, so only the unlocked flag keeps a later click from charging
 * again.
 */
package com.jalvomex.easystudy;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.melvono.vip.feng.ui.DevInstance;

import com.jalvomex.common.ChapterAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Kaoyan review chapters. Chapters 1 and 2 are always open; the rest need a one-time unlock
 * costing 400 points, stored under "kymnyid". Row N opens kymnalltxt/kymn(N+1).
 */
public class Kymn extends Activity implements AdapterView.OnItemClickListener{

	/**
	 * Row order here fixes the chapter numbers, so row 0 is chapter 1 and opens kymn1.
	 */
	private static final String[] TITLES = { "考研高频词汇一", "考研高频词汇二", "考研高频词汇三",
			"考研词组搭配一", "考研词组搭配二", "考研阅读词汇", "考研写作词汇", "考研翻译词汇",
			"考研完形词汇", "考研易混词辨析" };
	private int score = 0;
	private DevInstance devInstance;
	/**
	 * Holds "n" or "y"; any other stored value neither unlocks nor charges, and it keeps chapters
	 * 3 to 10 locked.
	 */
	String unlocked;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kcmutilist);

		List<Map<String,Object>> items = new ArrayList<Map<String,Object>>();
		for (int i = 0; i < TITLES.length; i++) {
			Map<String,Object> chapter = new HashMap<String,Object>();
			chapter.put("title1", "第" + (i + 1) + "章\t" + TITLES[i]);
			items.add(chapter);
		}
		ListView listView = (ListView) findViewById(R.id.kcmutilistview);
		listView.setOnItemClickListener(this);
		listView.setAdapter(new ChapterAdapter(this, items, R.layout.allexamlay,
				new String[] { "title1" }, new int[] { R.id.allmnview }));
		// A missing key reads as "n", so a fresh install starts locked.
		unlocked = getSharedPreferences("ttt", MODE_PRIVATE).getString("kymnyid", "n");

		TextView titleView = (TextView)this.findViewById(R.id.kcmutilisttitle);
		titleView.setText("考研词汇复习");
		titleView.setBackgroundResource(R.drawable.kctititlebackground1);

		devInstance = DevInstance.getInstance();
		devInstance.initialize(this, "YOUR_DEV_APP_KEY", "mumayi");
		score = Integer.valueOf(devInstance.getScore());

		findViewById(R.id.kcmutidispbtn).setOnClickListener(new FinishClickListener(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The title extra is read from the clicked row's own view.
		TextView title = (TextView) view.findViewById(R.id.allmnview);
		// As in Gkmn: while locked with at least 400 points, any click unlocks all and charges 400.
		if(score>=400&&unlocked.equals("n")){
			unlocked="y";
			// The charge comes before the chapter is picked, so the click that unlocks also opens
			// its chapter.
			devInstance.minusScore(400);
			SharedPreferences.Editor editor = getSharedPreferences("ttt", MODE_PRIVATE).edit();
			editor.putString("kymnyid", unlocked);
			editor.commit();
		}
		// A locked chapter opens the locked notice kymn0.
		int chapter = (position<2||unlocked.equals("y")) ? position+1 : 0;
		Intent intent = new Intent(Kymn.this,Alltextdisp.class);
		intent.putExtra("lv","kymn");
		intent.putExtra("alltitletext", title.getText().toString());
		// Row 4 opens kymnalltxt/kymn5 once unlocked and kymnalltxt/kymn0 before; rows 0 and 1
		// always give kymn1 and kymn2.
		intent.putExtra("alltitleId", "kymnalltxt/kymn"+chapter);
		startActivity(intent);
	}
}
