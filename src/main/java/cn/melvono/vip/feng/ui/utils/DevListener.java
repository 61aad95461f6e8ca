/*
 * Single callback that receives the score wall's Activity once its layout exists.
 */
package cn.melvono.vip.feng.ui.utils;

import android.app.Activity;

/**
 * Handed in by the module's user (DevFuns.listener); the score wall calls attach once its layout
 * is built.
 */
public interface DevListener {
	void attach(Activity activity);
}
