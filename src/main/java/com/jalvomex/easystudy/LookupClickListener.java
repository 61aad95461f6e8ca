/*
 * Runs a Chinese-to-English lookup on Search when clicked: hides the keyboard, clears the English
 * search box, stores searchByExplanation's result in chineseResultText and shows it.
 */
package com.jalvomex.easystudy;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class LookupClickListener implements View.OnClickListener {
	final Search search;
	private final InputMethodManager inputMethodManager;

	LookupClickListener(Search search,
			InputMethodManager inputMethodManager) {
		super();
		this.search = search;
		this.inputMethodManager = inputMethodManager;
	}

	@Override
	public void onClick(View arg0) {
		inputMethodManager.hideSoftInputFromWindow(
				search.searchEdit.getWindowToken(), 0);
		search.searchEdit.setText("");
		search.chineseResultText = search
				.searchByExplanation(search.database);
		// An empty result blanks englishView and its hint and puts the not-found message in
		// chineseView; otherwise the result goes to englishView and chineseView is cleared. The
		// result must not be null, or equals throws.
		if (search.chineseResultText.equals("")) {
			search.englishView.setHint("");
			search.englishView.setText("");
			search.chineseView.setText("对不起，没找到!");
		} else if (!search.chineseResultText.equals("")) {
			search.englishView.setText(search.chineseResultText);
			search.chineseView.setText("");
		}
		// Makes chineseEdit unfocusable after every lookup, whether found or not.
		search.chineseEdit.setFocusable(false);
	}
}
