// A plain stand-in for the share library, which is a sign-in and posting service not rebuilt
// here: the Qzone sign-in handler (activity, app id, app key).
package com.umeng.socialize.sso;

import android.app.Activity;

public class QZoneSsoHandler extends UMSsoHandler {
	public String targetUrl;

	/**
	 * The arguments are ignored here, and the library signs in with them.
	 */
	public QZoneSsoHandler(Activity activity, String appId, String appKey) {
		super(0x5102);
	}

	/** The link a Qzone post points to. */
	public void setTargetUrl(String url) {
		targetUrl = url;
	}

	/** Would register Qzone sign-in; there is none here. */
	public void addToSocialSDK() {
	}
}
