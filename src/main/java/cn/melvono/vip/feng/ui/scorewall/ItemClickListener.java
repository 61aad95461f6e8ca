/*
 * Resolves the clicked row through the list's own adapter and hands its download link to whatever
 * app handles ACTION_VIEW.
 */
package cn.melvono.vip.feng.ui.scorewall;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ExpandableListView;

import cn.melvono.vip.feng.model.AppItem;

/**
 * A click on an offer opens its download link; the prompt of an empty group has none.
 */
class ItemClickListener implements ExpandableListView.OnChildClickListener {
	final DevFuns activity;

	ItemClickListener(DevFuns activity) {
		this.activity = activity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
			int childPosition, long id) {
		AppItem app = (AppItem) parent.getExpandableListAdapter().getChild(groupPosition,
				childPosition);
		// Returning false leaves the click unhandled, so the list treats it as a plain row click.
		if (app.getDownloadUrl() == null)
			return false;
		this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getDownloadUrl())));
		return true;
	}
}
