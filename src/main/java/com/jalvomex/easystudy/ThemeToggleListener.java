/*
 * Switches Search between two color themes, keeping the current theme in the button's label, which
 * flips on each click.
 */
package com.jalvomex.easystudy;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

//主题切换按钮点击监听器；
class ThemeToggleListener implements View.OnClickListener {
	final Search search;
	private final Button button;
	private final RelativeLayout layout;

	ThemeToggleListener(Search search, Button button,
			RelativeLayout layout) {
		super();
		this.search = search;
		this.button = button;
		this.layout = layout;
	}

	@Override
	public void onClick(View arg0) {
		// "Theme2" selects the mmback2 background with black text; "Theme1" selects allback with
		// dark blue text; any other label changes nothing.
		if ("Theme2".equals(button.getText().toString())) {
			layout.setBackgroundResource(R.drawable.mmback2);
			button.setText("Theme1");
			search.englishView.setTextColor(Color.BLACK);
			search.chineseView.setTextColor(Color.BLACK);
		} else if ("Theme1".equals(button.getText().toString())) {
			layout.setBackgroundResource(R.drawable.allback);
			button.setText("Theme2");
			// Color.rgb(0, 51, 102) is an opaque dark blue, 0x003366.
			search.englishView.setTextColor(Color.rgb(0, 51, 102));
			search.chineseView.setTextColor(Color.rgb(0, 51, 102));
		}
	}
}
