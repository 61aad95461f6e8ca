/*
 * Lazily created singleton over the preference file "spname"; the context given to getInstance is
 * not kept, and each read uses its own.
 */
package cn.melvono.vip.feng.utils;

import android.content.Context;

/**
 * Reads the points and their unit name that DevInstance keeps in "spname".
 */
public class ScoreHelper {
	private static ScoreHelper instance = null;

	public static ScoreHelper getInstance(Context context) {
		if (instance == null)
			instance = new ScoreHelper();
		return instance;
	}

	public int getScore(Context context) {
		return context.getSharedPreferences("spname", 0).getInt("score", 0);
	}

	public String getUnitName(Context context) {
		// Falls back to a fixed unit text until setSocreUnit has stored one.
		return context.getSharedPreferences("spname", 0).getString("buttonunit", "金币");
	}
}
