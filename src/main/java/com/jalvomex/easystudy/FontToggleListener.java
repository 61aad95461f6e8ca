/*
 * Toggles the text size of Search's English and Chinese views between 24 and 21, keeping the state
 * in the button's own label.
 */
package com.jalvomex.easystudy;

import android.view.View;
import android.widget.Button;

/**
 * 大小字体按钮点击事件监听器;
 */
class FontToggleListener implements View.OnClickListener {
	final Search search;
	private final Button button;

	FontToggleListener(Search search,
			Button mmySwitchensizeBtn) {
		super();
		this.search = search;
		this.button = mmySwitchensizeBtn;
	}

	@Override
	public void onClick(View arg0) {
		// "Font2" switches to 24 and relabels to "Font1"; "Font1" switches back to 21; any other
		// label changes nothing.
		if ("Font2".equals(button.getText().toString())) {
			search.englishView.setTextSize(24);
			search.chineseView.setTextSize(24);
			button.setText("Font1");
		} else if ("Font1".equals(button.getText().toString())) {
			search.englishView.setTextSize(21);
			search.chineseView.setTextSize(21);
			button.setText("Font2");
		}
	}
}
