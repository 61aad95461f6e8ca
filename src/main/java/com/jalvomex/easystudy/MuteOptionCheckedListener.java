/*
 * Wires Neww's mute checkbox to Neww.setMute, which mutes or unmutes the whole music stream
 * through AudioManager, so the effect reaches beyond this screen.
 */
package com.jalvomex.easystudy;

import android.widget.CompoundButton;

// 第一个选项（静音开关）的状态变化监听器
class MuteOptionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final Neww activity; // 持有外部类 Neww 的引用
    
    // 构造函数：传入 Neww 实例
    MuteOptionCheckedListener(Neww activity) {
        this.activity = activity;
    }
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Passes the state straight through: checked means muted, unchecked restores sound.
        activity.setMute(isChecked); // 设置是否静音，根据 checkbox 的选中状态
    }
}
