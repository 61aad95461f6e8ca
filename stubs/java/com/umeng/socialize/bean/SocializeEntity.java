// A plain stand-in for the share library, which is a sign-in and posting service not rebuilt
// here: what a service shares, handed to its listeners.
package com.umeng.socialize.bean;

import java.util.EnumMap;
import java.util.Map;

public class SocializeEntity {
	public final String descriptor;
	public String text;
	public final Map<SHARE_MEDIA, String> links = new EnumMap<SHARE_MEDIA, String>(SHARE_MEDIA.class);

	public SocializeEntity(String descriptor) {
		this.descriptor = descriptor;
	}
}
