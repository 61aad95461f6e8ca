// A plain stand-in for the share library, which is a sign-in and posting service not rebuilt
// here: a sign-in handler. It starts no sign-in, so no result ever waits for it.
package com.umeng.socialize.sso;

import android.content.Intent;

public abstract class UMSsoHandler {
	/** The request code a sign-in screen would answer with. */
	public final int requestCode;

	UMSsoHandler(int requestCode) {
		this.requestCode = requestCode;
	}

	/**
	 * Empty here; the library finishes sign-in from this result.
	 */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
