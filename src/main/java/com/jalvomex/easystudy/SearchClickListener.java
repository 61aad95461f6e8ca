/*
 * Runs an English word lookup on Search: hides the keyboard, clears the Chinese box, stores
 * lookupWord's result in explainText and shows it.
 */
package com.jalvomex.easystudy;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 查询事件监听器;
 */
class SearchClickListener implements View.OnClickListener {
	final Search search;
	private final InputMethodManager inputMethodManager;

	SearchClickListener(Search search,
			InputMethodManager inputMethodManager) {
		super();
		this.search = search;
		this.inputMethodManager = inputMethodManager;
	}

	@Override
	public void onClick(View arg0) {
		inputMethodManager.hideSoftInputFromWindow(
				search.searchEdit.getWindowToken(), 0);
		search.chineseEdit.setText("");
		search.explainText = search.lookupWord(search.database);
		// An empty result also clears englishView's hint, so the view stays blank; explainText
		// must not be null.
		if (search.explainText.equals("")) {
			search.englishView.setHint("");
		}
		search.searchEdit.setFocusable(false);
		search.englishView.setText(search.explainText);
		// chineseExplainText is read here but not assigned, so its value comes from elsewhere in
		// Search.
		search.chineseView.setText(search.chineseExplainText);
	}
}
