// A plain stand-in for the share library, which is a sign-in and posting service not rebuilt
// here: a custom entry of the share panel, shown by its label; k runs when it is picked.
package com.umeng.socialize.bean;

import com.umeng.socialize.controller.listener.SocializeListeners;

public class a_2 {
	public final String key;
	public final String label;
	public final int icon;
	public SocializeListeners.OnSnsPlatformClickListener k;

	public a_2(String key, String label, int icon) {
		this.key = key;
		this.label = label;
		this.icon = icon;
	}
}
