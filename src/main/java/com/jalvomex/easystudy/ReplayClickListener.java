package com.jalvomex.easystudy;

import android.view.View;

// 重播按钮监听器：实现单词发音重播功能
class ReplayClickListener implements View.OnClickListener {
    final Neww activity; // 持有外部类 Neww 的引用
    
    // 构造函数：传入 Neww 实例
    ReplayClickListener(Neww activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Stops any playback first so the replay does not overlap the current sound.
        activity.stopPlayback(); // 停止当前的音频播放
        activity.playPronunciation(activity.word); // 播放当前单词的发音
    }
}
