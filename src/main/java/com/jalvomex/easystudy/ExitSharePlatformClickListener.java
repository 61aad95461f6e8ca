/*
 * Implements the social-sharing SDK's platform click callback by showing a short "Bye!" toast; the
 * toast uses Easymain as its context rather than the Context argument, and nothing is shared here.
 */
package com.jalvomex.easystudy;

import android.content.Context;
import android.widget.Toast;

import com.umeng.socialize.controller.listener.SocializeListeners;

//分享平台的点击事件侦听器，显示告别提示；
class ExitSharePlatformClickListener implements
		SocializeListeners.OnSnsPlatformClickListener {
	final Easymain easymain;

	ExitSharePlatformClickListener(Easymain easymain) {
		super();
		this.easymain = easymain;
	}

	@Override
	public void onClick(Context arg0, com.umeng.socialize.bean.SocializeEntity arg1,
			SocializeListeners.SnsPostListener arg2) {
		Toast.makeText(easymain, "Bye!", Toast.LENGTH_SHORT).show();
	}
}
