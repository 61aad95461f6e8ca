/*
 * SimpleAdapter with no changes: the row layout resource is filled by binding key from[i] to view
 * id to[i], so the two arrays pair by index.
 */
package com.jalvomex.common;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * The chapter lists of Gramm, Gkmn and Kymn: each map's "from" keys bound to the row views "to".
 */
public class ChapterAdapter extends SimpleAdapter {

	public ChapterAdapter(Context context, List<Map<String, Object>> data,
			int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
	}
}
