// A plain stand-in for the share library, which is a sign-in and posting service not rebuilt
// here: it keeps the share text and links and opens a panel of the configured platforms, but
// signs in nowhere and posts nothing.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.bean.a_2;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.ArrayList;
import java.util.List;

public class UMSocialService {
	/** The status given to a post listener: not 200, since nothing was posted. */
	public static final int NOT_POSTED = -1;

	private final SocializeConfig config = new SocializeConfig();
	private final SocializeEntity entity;

	UMSocialService(String descriptor) {
		entity = new SocializeEntity(descriptor);
	}

	public SocializeConfig getConfig() {
		return config;
	}

	/** The text to share. */
	public void a(String text) {
		entity.text = text;
	}

	/** The link to share on one platform. */
	public void a(SHARE_MEDIA platform, String url) {
		entity.links.put(platform, url);
	}

	/** Opens the share panel; the flag is taken and unused, as there is no sign-in. */
	public void a(Activity activity, boolean flag) {
		a(activity, (SocializeListeners.SnsPostListener) null);
	}

	/** Opens the share panel: the platforms in the set order, then the custom entries. */
	public void a(final Context context, final SocializeListeners.SnsPostListener listener) {
		final List<SHARE_MEDIA> platforms = config.platforms();
		final List<a_2> entries = config.entries();
		List<String> labels = new ArrayList<String>();
		for (SHARE_MEDIA platform : platforms) {
			labels.add(platform.label);
		}
		for (a_2 entry : entries) {
			labels.add(entry.label);
		}
		new AlertDialog.Builder(context).setItems(labels.toArray(new String[0]),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which >= platforms.size()) {
							a_2 entry = entries.get(which - platforms.size());
							if (entry.k != null) {
								entry.k.onClick(context, entity, listener);
							}
						} else if (listener != null) {
							listener.onStart();
							listener.onComplete(platforms.get(which), NOT_POSTED, entity);
						}
					}
				}).show();
	}
}
