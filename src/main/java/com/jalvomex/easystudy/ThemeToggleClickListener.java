/*
 * Switches the Alltextdisp screen between a light and a dark colour scheme, using the theme
 * button's own text as the state. Theme2 means the light scheme is showing and a click switches to
 * dark; Theme1 means the reverse. The scroll area and the bottom bar are looked up by id on every
 * click, and the activity's contentView text colour follows the background.
 */
package com.jalvomex.easystudy;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

// 主题切换监听器：在“白天模式”和“夜间模式”之间切换视图背景及按钮样式
class ThemeToggleClickListener implements View.OnClickListener {
	final Alltextdisp activity; // 持有外部类 Alltextdisp 的引用
	private final Button themeButton; // 用于切换主题的按钮控件

	// 构造函数：传入 Alltextdisp 实例和主题按钮
	ThemeToggleClickListener(Alltextdisp activity, Button themeButton) {
		this.activity = activity;
		this.themeButton = themeButton;
	}

	@Override
	public void onClick(View v) {
		// 获取主布局 ScrollView 和底部布局 LinearLayout
		ScrollView scrollView = (ScrollView) activity.findViewById(R.id.allscrollView1); // 获取主布局中的 ScrollView
		LinearLayout bottomLayout = (LinearLayout) activity.findViewById(R.id.allbottomlay); // 获取底部操作区域的
																								// LinearLayout

		// 如果当前按钮显示为“Theme2”，表示当前是白天模式，切换为夜间模式
		if (themeButton.getText().equals("Theme2")) {
			bottomLayout.setBackgroundColor(0xFF333333);// 设置底部布局为深灰色背景
			scrollView.setBackgroundColor(0xFF555555);// 设置主区域为中灰色背景
			activity.contentView.setTextColor(Color.WHITE);// 文本颜色设为白色
			themeButton.setBackgroundResource(R.drawable.lightico);// 更换按钮图标为浅色模式图标
			themeButton.setText("Theme1");// 修改按钮文字为“Theme1”
		} else if (themeButton.getText().equals("Theme1")) {
			// 否则，当前是夜间模式，切换为白天模式
			scrollView.setBackgroundColor(0xFFFFFFFF);// 设置主区域为纯白色背景
			// Alpha 0x66 is 102 of 255, so the bar is about 40% opaque and the content behind it
			// shows through.
			bottomLayout.setBackgroundColor(0x66EEEEEE);// 设置底部布局为半透明浅灰色背景
			activity.contentView.setTextColor(Color.BLACK);// 文本颜色设为黑色
			themeButton.setBackgroundResource(R.drawable.nightico);// 更换按钮图标为夜间模式图标
			themeButton.setText("Theme2");// 修改按钮文字为“Theme2”
		}
	}
}
