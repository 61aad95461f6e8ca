/*
 * Singleton that stores the user's points as an int under "score" and opens the DevFuns screen.
 * initialize must run before any score call, since it creates the preferences handle. It also
 * records the calling Context, which loadFuns later starts DevFuns from.
 */
package cn.melvono.vip.feng.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import cn.melvono.vip.feng.ui.scorewall.DevFuns;
import cn.melvono.vip.feng.utils.AppConfig;
import cn.melvono.vip.feng.utils.DensityUtil;

/**
 * Entry of the points module: keeps the points on the device, in the SharedPreferences file
 * "spname", and opens the score wall. The ad, download and reminder services it fronted are not
 * rebuilt; their settings are taken and left unused.
 */
public class DevInstance {

	public static String DEVUID = "";
	public static boolean isDevOpenTest = false;
	public static boolean isDevOpenIntegralWallScore = false;

	/**
	 * Created on the first getInstance call and reused afterwards, so every caller shares the same
	 * sp and options.
	 */
	private static DevInstance instance = null;
	// The screen that initialized the module last; loadFuns opens the wall from it.
	private static Context context = null;
	/**
	 * Null until initialize runs; the score methods use it without a check, so they need
	 * initialize first.
	 */
	private SharedPreferences sp = null;

	public static DevInstance getInstance() {
		if (instance == null)
			instance = new DevInstance();
		return instance;
	}

	public void initialize(Context context, String appKey, String channel) {
		DevInstance.context = context;
		this.sp = context.getSharedPreferences("spname", 0);
		DEVUID = appKey;
		// Replaces any earlier value, so the last initialize call decides the channel every offer
		// request carries.
		AppConfig.queryParams = "channel=" + channel;
	}

	public void setDownProgressStyle(int style) {
	}

	// 只在第一次运行时给初始积分
	public void setDefalutScore(int score) {
		if (!this.sp.contains("score"))
			this.sp.edit().putInt("score", score).commit();
	}

	public void setTestMode(boolean testMode) {
		isDevOpenTest = testMode;
	}

	public void setOpenIntegralWall(boolean open) {
		isDevOpenIntegralWallScore = open;
	}

	public void setScoreRemind(boolean remind) {
	}

	public void openFunsByAnyClick(boolean anyClick) {
	}

	// ScoreLoadTask reads the unit under "buttonunit".
	public void setSocreUnit(String unit) {
		this.sp.edit().putString("buttonunit", unit).commit();
	}

	public void setScoreParam(float param) {
	}

	public String getScore() {
		// Returned as text; a device that never got a default score reads "0".
		return String.valueOf(this.sp.getInt("score", 0));
	}

	public void addScore(int score) {
		// Read, add, write back: 100 points plus 30 stores 130. commit writes synchronously before
		// returning.
		this.sp.edit().putInt("score", this.sp.getInt("score", 0) + score).commit();
	}

	public void minusScore(int score) {
		// No floor at zero: 100 minus 400 stores -300.
		this.sp.edit().putInt("score", this.sp.getInt("score", 0) - score).commit();
	}

	// The ad service is not rebuilt: the slot gets one plain placeholder.
	public void loadInterDev(int interval, int type, LinearLayout layout) {
		View slot = new View(layout.getContext());
		slot.setBackgroundColor(Color.LTGRAY);
		layout.addView(slot, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				DensityUtil.getInstance().dipToPx(layout.getContext(), 50)));
	}

	// Lets go of the screen, unless another one has initialized the module since; the wall then
	// opens from the application.
	public void finalize(Context context) {
		// This takes a Context, so it is not Object.finalize and the garbage collector never calls
		// it. The match is by identity.
		if (DevInstance.context == context)
			DevInstance.context = context.getApplicationContext();
	}

	/**
	 * context is null until initialize has run once.
	 */
	public static void loadFuns() {
		Intent intent = new Intent(context, DevFuns.class);
		// Starting an activity from a non-Activity context, such as the application, requires
		// FLAG_ACTIVITY_NEW_TASK.
		if (!(context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
