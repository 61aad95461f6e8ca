/*
 * Acts on every touch event the Chinese field gets, down, move or up alike, through Search's
 * chineseEdit and searchEdit fields.
 */
package com.jalvomex.easystudy;

import android.view.MotionEvent;
import android.view.View;

//当中文单词的文本框被触摸时，触摸事件的侦听器；
class ChineseFieldTouchListener implements View.OnTouchListener {
	final Search search;

	ChineseFieldTouchListener(Search search) {
		super();
		this.search = search;
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		// Mirror of the English field's listener: the English field is emptied and made
		// unfocusable, and false keeps normal touch handling.
		search.chineseEdit.setFocusableInTouchMode(true);
		// Made focusable again on each touch because the English field's listener turns it off.
		search.chineseEdit.setFocusable(true);
		search.searchEdit.setText("");
		// setFocusable(false) also drops any focus the English field holds.
		search.searchEdit.setFocusable(false);
		return false;
	}
}
