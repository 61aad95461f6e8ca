// A plain stand-in for the share library, which is a sign-in and posting service not rebuilt
// here: which platforms and custom entries the share panel shows, and the sign-in handlers.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SocializeConfig {
	private List<SHARE_MEDIA> order = Arrays.asList(SHARE_MEDIA.values());
	private final Set<SHARE_MEDIA> removed = EnumSet.noneOf(SHARE_MEDIA.class);
	private final Map<String, CustomPlatform> entries = new LinkedHashMap<String, CustomPlatform>();
	private final Map<Integer, UMSsoHandler> handlers = new HashMap<Integer, UMSsoHandler>();

	/** Removes these platforms from the panel. */
	public void removePlatform(SHARE_MEDIA[] platforms) {
		removed.addAll(Arrays.asList(platforms));
	}

	/** The order of the platforms in the panel. */
	public void setPlatformOrder(SHARE_MEDIA... platforms) {
		order = Arrays.asList(platforms);
	}

	/** Adds a custom entry; one with the same key is replaced. */
	public void addCustomPlatform(CustomPlatform entry) {
		entries.put(entry.key, entry);
	}

	/** Adds a sign-in handler; one with the same request code is replaced. */
	public void setSsoHandler(UMSsoHandler handler) {
		handlers.put(handler.requestCode, handler);
	}

	/** The handler waiting for this request code, or null. */
	public UMSsoHandler getSsoHandler(int requestCode) {
		return handlers.get(requestCode);
	}

	/** The panel's platforms: the set order less the removed ones. */
	public List<SHARE_MEDIA> platforms() {
		List<SHARE_MEDIA> shown = new ArrayList<SHARE_MEDIA>(order);
		shown.removeAll(removed);
		return shown;
	}

	public List<CustomPlatform> entries() {
		return new ArrayList<CustomPlatform>(entries.values());
	}
}
