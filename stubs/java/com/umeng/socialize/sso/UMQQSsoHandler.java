// A plain stand-in for the share library, which is a sign-in and posting service not rebuilt
// here: the QQ sign-in handler (activity, app id, app key).
package com.umeng.socialize.sso;

import android.app.Activity;

public class UMQQSsoHandler extends UMSsoHandler {
	/**
	 * The arguments are ignored; the library signs in with them.
	 */
	public UMQQSsoHandler(Activity activity, String appId, String appKey) {
		super(0x5101);
	}

	/** Would register QQ sign-in; there is none here. */
	public void addToSocialSDK() {
	}
}
