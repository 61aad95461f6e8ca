/*
 * Acts on every touch event of searchEdit, not just the first, by resetting both fields' focus
 * state.
 */
package com.jalvomex.easystudy;

import android.view.MotionEvent;
import android.view.View;

//当第一个文本框被触摸时，触摸事件的侦听器；
class EnglishFieldTouchListener implements View.OnTouchListener {
	final Search search;

	EnglishFieldTouchListener(Search search) {
		super();
		this.search = search;
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		// Only one field takes input at a time: the Chinese field is emptied and made unfocusable.
		search.searchEdit.setFocusableInTouchMode(true);
		search.searchEdit.setFocusable(true);
		search.chineseEdit.setText("");
		search.chineseEdit.setFocusable(false);
		// Returning false keeps normal touch handling.
		return false;
	}
}
