/*
 * Applies each posted message to the DevFuns fields it was built with, so worker threads never
 * touch views themselves. Offers arrive one at a time: each is appended to its group's list and
 * gets its own icon loader thread.
 */
package cn.melvono.vip.feng.ui.scorewall;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import cn.melvono.vip.feng.model.AppItem;
import cn.melvono.vip.feng.ui.scorewall.adapter.ScoreWallAdapter;

import java.util.List;

/**
 * Carries out on the UI thread what ScoreLoadTask, IconLoaderThread, EmptyGroupFiller and
 * onScoreResult post: 2 load started, 1 load ended, 0 load succeeded, 3 and 4 an offer for group
 * arg1, 5 an icon arrived, 6 an empty group got its prompt, 7 items changed, 8 points changed.
 */
class ScoreHandler extends Handler {
	final DevFuns activity;

	ScoreHandler(DevFuns activity) {
		// Bound to the main looper whatever thread creates it, so handleMessage always runs on the
		// UI thread.
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// After finish() the lists are gone and nothing is left to update.
		if (this.activity.childLists == null)
			return;
		switch (msg.what) {
		case 0:
			// A retried load has made new lists, so the adapter is made from the current ones.
			this.activity.adapter = new ScoreWallAdapter(this.activity.context,
					this.activity.groupTitles, this.activity.childLists);
			this.activity.listView.setAdapter(this.activity.adapter);
			// Every group is expanded so the offers show without a tap.
			for (int i = 0; i < this.activity.groupTitles.size(); i++)
				this.activity.listView.expandGroup(i);
			break;
		case 1:
			this.activity.progressBar.setVisibility(View.GONE);
			break;
		case 2:
			this.activity.progressBar.setVisibility(View.VISIBLE);
			break;
		case 3:
		case 4:
			((List) this.activity.childLists.get(msg.arg1)).add(msg.obj);
			// One loader thread per offer, given the item and its group index.
			new IconLoaderThread(this.activity, (AppItem) msg.obj, msg.arg1).start();
			this.activity.adapter.notifyDataSetChanged();
			break;
		case 8:
			// Reads the points again from the preferences, so a change made anywhere in the app
			// shows here.
			this.activity.scoreText.setText(String.valueOf(this.activity.scoreHelper
					.getScore(this.activity.context)));
			break;
		default:
			// Covers 5, 6 and 7: their data is already in the lists, so only a redraw is needed.
			this.activity.adapter.notifyDataSetChanged();
		}
	}
}
