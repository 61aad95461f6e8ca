/*
 * Mirrors a checkbox of Neww onto its text visibility: every check change calls setTextVisible
 * with the new state, so the two stay in step while this listener is attached.
 */
package com.jalvomex.easystudy;

import android.widget.CompoundButton;

// 第二个选项（如文本可见性）的状态变化监听器
class ShowOptionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final Neww activity; // 持有外部类 Neww 的引用
    
    // 构造函数：传入 Neww 实例
    ShowOptionCheckedListener(Neww activity) {
        this.activity = activity;
    }
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Passes the state straight through: checked makes the text visible, unchecked hides it.
        activity.setTextVisible(isChecked); // 设置文本可见性，根据 checkbox 的选中状态
    }
}
