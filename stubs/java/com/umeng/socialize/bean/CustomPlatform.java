// A plain stand-in for the share library, which is a sign-in and posting service not rebuilt
// here: a custom entry of the share panel, shown by its label; clickListener runs when it is
// picked.
package com.umeng.socialize.bean;

import com.umeng.socialize.controller.listener.SocializeListeners;

public class CustomPlatform {
	public final String key;
	public final String label;
	/**
	 * Kept but never drawn, since this stub's panel shows labels only, where the library's board
	 * shows icons.
	 */
	public final int icon;
	public SocializeListeners.OnSnsPlatformClickListener clickListener;

	public CustomPlatform(String key, String label, int icon) {
		this.key = key;
		this.label = label;
		this.icon = icon;
	}
}
