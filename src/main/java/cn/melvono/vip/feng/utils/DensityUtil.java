/*
 * Lazily created singleton that scales a dp value by the screen density.
 */
package cn.melvono.vip.feng.utils;

import android.content.Context;

/**
 * Converts density-independent pixels to the screen's pixels.
 */
public class DensityUtil {
	private static DensityUtil instance = null;

	public static DensityUtil getInstance() {
		if (instance == null)
			instance = new DensityUtil();
		return instance;
	}

	public int dipToPx(Context context, float dip) {
		// Adding 0.5 before the cast rounds to nearest: 7 dp at density 1.5 is 10.5, giving 11 px.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5F);
	}
}
