// A plain stand-in for the share library, which is a sign-in and posting service not rebuilt
// here: it keeps the share text and links and opens a panel of the configured platforms, but
// signs in nowhere and posts nothing.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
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
	public void setShareContent(String text) {
		entity.text = text;
	}

	/** The link to share on one platform. */
	public void setAppWebSite(SHARE_MEDIA platform, String url) {
		entity.links.put(platform, url);
	}

	/** Opens the share panel; the flag is taken and unused, as there is no sign-in. */
	public void openShare(Activity activity, boolean flag) {
		openShare(activity, (SocializeListeners.SnsPostListener) null);
	}

	/** Opens the share panel: the platforms in the set order, then the custom entries. */
	public void openShare(final Context context, final SocializeListeners.SnsPostListener listener) {
		final List<SHARE_MEDIA> platforms = config.platforms();
		final List<CustomPlatform> entries = config.entries();
		List<String> labels = new ArrayList<String>();
		for (SHARE_MEDIA platform : platforms) {
			labels.add(platform.label);
		}
		for (CustomPlatform entry : entries) {
			labels.add(entry.label);
		}
		// A plain list dialog of labels, unlike the library's own share board with icons.
		new AlertDialog.Builder(context).setItems(labels.toArray(new String[0]),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which >= platforms.size()) {
							CustomPlatform entry = entries.get(which - platforms.size());
							if (entry.clickListener != null) {
								entry.clickListener.onClick(context, entity, listener);
							}
						} else if (listener != null) {
							// Both calls come at once on the pick, with no sign-in or post in
							// between, where the library posts before it reports.
							listener.onStart();
							listener.onComplete(platforms.get(which), NOT_POSTED, entity);
						}
					}
				}).show();
	}
}
