/*
 * onCreate reads the five share flags, registers an extra Exit entry on the share panel and hands
 * this activity to each button's listener; onResume then shows the score. The flag fields are
 * package-visible, and saveShareFlags writes all five back in a single commit, so changes to them
 * persist only once it runs.
 */
package com.jalvomex.easystudy;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import cn.melvono.vip.feng.ui.DevInstance;

import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

/**
 * The points page: shows the current points, opens the score wall, and shares the app for points
 * (SharePostListener's rule), each platform once, as the "n"/"y" flags saved in "ttt" record.
 */
public class Jfq extends Activity {
	UMSocialService socialService;
	DevInstance devInstance;
	/**
	 * Each flag reads as "n" when its key is absent, and saveShareFlags writes it back under the
	 * same key.
	 */
	String qqFlag;
	String qqZoneFlag;
	String sinaFlag;
	String renrenFlag;
	String doubanFlag;
	TextView scoreView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jfq);
		// The score wall opens from the context given to initialize.
		devInstance = DevInstance.getInstance();
		// initialize runs in onCreate, which always precedes onResume, so getScore there is called
		// only after it.
		devInstance.initialize(this, "YOUR_DEV_APP_KEY", "mumayi");
		SharedPreferences sp = getSharedPreferences("ttt", MODE_PRIVATE);
		qqFlag = sp.getString("qqfx", "n");
		qqZoneFlag = sp.getString("qzonefx", "n");
		sinaFlag = sp.getString("sinafx", "n");
		renrenFlag = sp.getString("renrenfx", "n");
		doubanFlag = sp.getString("doubanfx", "n");

		// 分享面板加一个退出项, 如Easymain
		socialService = UMServiceFactory.getUMSocialService("com.umeng.share");
		com.umeng.socialize.bean.CustomPlatform exit = new com.umeng.socialize.bean.CustomPlatform("Exit",
				"\u9000  \u51fa", R.drawable.sharequitok);
		socialService.getConfig().addCustomPlatform(exit);
		exit.clickListener = new SharePlatformClickListener(this);

		scoreView = (TextView) findViewById(R.id.jfqscore);
		findViewById(R.id.jfqwall).setOnClickListener(new LoadFunctionsClickListener(this));
		findViewById(R.id.jfqshare).setOnClickListener(new ShareClickListener(this));
		findViewById(R.id.jfqclose).setOnClickListener(new CloseClickListener(this));
	}

	// Refreshed on every return, e.g. from the score wall.
	@Override
	protected void onResume() {
		super.onResume();
		// The score is read again on each resume rather than kept from an earlier call.
		scoreView.setText("当前积分: " + devInstance.getScore());
	}

	/**
	 * commit writes on the calling thread and blocks until the write is done.
	 */
	public void saveShareFlags() {
		SharedPreferences.Editor editor = getSharedPreferences("ttt", MODE_PRIVATE).edit();
		editor.putString("qqfx", qqFlag);
		editor.putString("qzonefx", qqZoneFlag);
		editor.putString("sinafx", sinaFlag);
		editor.putString("renrenfx", renrenFlag);
		editor.putString("doubanfx", doubanFlag);
		editor.commit();
	}
}
