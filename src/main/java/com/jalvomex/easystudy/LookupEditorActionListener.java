/*
 * Runs the same lookup as LookupClickListener when the soft keyboard's Done action fires, but does
 * not hide the keyboard itself.
 */
package com.jalvomex.easystudy;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

//汉语单词查询编辑框键盘事件监听器；
class LookupEditorActionListener implements
		TextView.OnEditorActionListener {
	final Search search;

	LookupEditorActionListener(Search search) {
		super();
		this.search = search;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId,
			KeyEvent event) {
		// Any other action id, such as Next or Search, leaves the fields and views unchanged.
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			search.searchEdit.setText("");
			search.chineseResultText = search
					.searchByExplanation(search.database);
			if (search.chineseResultText.equals("")) {
				search.englishView.setHint("");
				search.englishView.setText("");
				search.chineseView.setText("对不起，没找到!");
			} else if (!search.chineseResultText.equals("")) {
				search.englishView.setText(search.chineseResultText);
				search.chineseView.setText("");
			}
			search.chineseEdit.setFocusable(false);
		}
		// Returning false leaves the action unconsumed, so the TextView's default Done handling,
		// such as closing the keyboard, still runs.
		return false;
	}
}
