/*
 * Thin static wrappers over android.util.Log. print always uses the tag "DevInstance" at debug
 * level; the others take the caller's tag at verbose, debug, info or error level.
 */
package cn.melvono.vip.feng.utils;

import android.util.Log;

/**
 * The points module's log, on android.util.Log.
 */
public class Logger {
	public static void print(String msg) {
		Log.d("DevInstance", msg);
	}

	public static void trace(String tag, String msg) {
		Log.v(tag, msg);
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}
}
