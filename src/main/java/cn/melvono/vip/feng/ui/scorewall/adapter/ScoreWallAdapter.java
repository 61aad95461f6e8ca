/*
 * Builds plain views in code for a two-level list. groups holds the titles and children holds one
 * list of AppItem per group, paired by index. Both lists are shared by reference with DevFuns, so
 * items added there show after notifyDataSetChanged.
 */
package cn.melvono.vip.feng.ui.scorewall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvono.vip.feng.model.AppItem;
import cn.melvono.vip.feng.utils.DensityUtil;

import java.util.List;

/**
 * The score wall's three groups: each title, and each offer's icon, title, recommendation and
 * points. The prompt of an empty group (appId -1) shows only its text.
 */
public class ScoreWallAdapter extends BaseExpandableListAdapter {
	private Context context;
	private List groups;
	private List children;

	public ScoreWallAdapter(Context context, List groups, List children) {
		this.context = context;
		this.groups = groups;
		this.children = children;
	}

	@Override
	public int getGroupCount() {
		return this.groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// children needs an entry for every group index, or this throws for the missing group.
		return ((List) this.children.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this.groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return ((List) this.children.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are just positions; hasStableIds returning false tells the list not to rely on them
		// across changes.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Must return true for the list to pass child clicks on to ItemClickListener.
		return true;
	}

	/**
	 * Shared by both row kinds; size is in sp, the unit TextView.setTextSize takes by default.
	 */
	private TextView text(String s, float size, int color) {
		TextView view = new TextView(this.context);
		view.setText(s);
		view.setTextSize(size);
		view.setTextColor(color);
		return view;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		// convertView is not reused: each call builds a new view.
		TextView title = text((String) getGroup(groupPosition), 16.0F, Color.WHITE);
		int pad = DensityUtil.getInstance().dipToPx(this.context, 8);
		title.setPadding(pad, pad, pad, pad);
		title.setBackgroundColor(Color.rgb(96, 96, 96));
		return title;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		AppItem app = (AppItem) getChild(groupPosition, childPosition);
		LinearLayout row = new LinearLayout(this.context);
		int pad = DensityUtil.getInstance().dipToPx(this.context, 8);
		row.setPadding(pad, pad, pad, pad);
		row.setBackgroundColor(Color.WHITE);
		// Prompt row: only its recommend text, with no icon or points.
		if (app.getAppId() == -1) {
			row.addView(text(app.getRecommend(), 14.0F, Color.DKGRAY));
			return row;
		}
		ImageView icon = new ImageView(this.context);
		icon.setImageBitmap(app.getIcon());
		int size = DensityUtil.getInstance().dipToPx(this.context, 48);
		// Icon is a fixed 48 dp square, whatever the bitmap's size.
		row.addView(icon, new LinearLayout.LayoutParams(size, size));
		LinearLayout texts = new LinearLayout(this.context);
		texts.setOrientation(LinearLayout.VERTICAL);
		texts.setPadding(pad, 0, pad, 0);
		texts.addView(text(app.getTitle(), 16.0F, Color.BLACK));
		texts.addView(text(app.getRecommend(), 12.0F, Color.DKGRAY));
		// Width 0 with weight 1 gives the texts all the space left after the icon and points,
		// which pushes the points to the right edge.
		row.addView(texts, new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
		// Example: score "50" with unit "pts" shows "+50pts".
		row.addView(text("+" + app.getScore() + app.getUnitName(), 14.0F, Color.rgb(200, 90, 0)));
		return row;
	}
}
