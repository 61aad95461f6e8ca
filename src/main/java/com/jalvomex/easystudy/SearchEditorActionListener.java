/*
 * Runs the same English lookup as SearchClickListener when the soft keyboard's Done action fires,
 * but does not hide the keyboard itself.
 */
package com.jalvomex.easystudy;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

//查询编辑框软键盘事件监听器；
class SearchEditorActionListener implements
		TextView.OnEditorActionListener {
	final Search search;

	SearchEditorActionListener(Search search) {
		super();
		this.search = search;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId,
			KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			search.chineseEdit.setText("");
			search.explainText = search.lookupWord(search.database);
			if (search.explainText.equals("")) {
				search.englishView.setHint("");
			}
			search.searchEdit.setFocusable(false);
			search.englishView.setText(search.explainText);
			search.chineseView.setText(search.chineseExplainText);
		}
		// Returning false lets the TextView's default Done handling run after the lookup.
		return false;
	}
}
