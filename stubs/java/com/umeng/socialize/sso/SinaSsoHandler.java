// A plain stand-in for the share library, which is a sign-in and posting service not rebuilt
// here: the Sina sign-in handler (activity, app id, api key, secret).
package com.umeng.socialize.sso;

import android.app.Activity;

public class SinaSsoHandler extends UMSsoHandler {
	/**
	 * The arguments are ignored; the library signs in with them.
	 */
	public SinaSsoHandler(Activity activity, String appId, String apiKey, String secret) {
		super(0x5103);
	}
}
