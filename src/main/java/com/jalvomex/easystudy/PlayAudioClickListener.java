package com.jalvomex.easystudy;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;
import android.view.View;

import java.io.IOException;

// 播放单词读音监听器：优先播放 assets/allmp3 中的音频，读取失败时改用 TTS 朗读
class PlayAudioClickListener implements View.OnClickListener {
    final Search activity; // 持有外部类 Search 的引用
    
    // 构造函数：传入 Search 实例
    PlayAudioClickListener(Search activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Stops the previous player before a new one is created.
        activity.stopPlayer(); // 停止播放器
        try {
            activity.mediaPlayer = new MediaPlayer(); // 创建一个新的 MediaPlayer 对象
            // The asset name is "allmp3/ce", then the lowercased word, then ".amr"; e.g. "Apple"
            // opens allmp3/ceapple.amr.
            AssetFileDescriptor aDescriptor = activity.getAssets().openFd("allmp3/ce" + activity.currentWord.toLowerCase() + ".amr"); // 获取音频文件的描述符
            activity.mediaPlayer.setDataSource(aDescriptor.getFileDescriptor(), aDescriptor.getStartOffset(), aDescriptor.getLength()); // 设置数据源
            aDescriptor.close(); // 关闭音频文件的描述符
            activity.mediaPlayer.prepare(); // 准备播放
            activity.mediaPlayer.start(); // 开始播放
        } catch (IOException e) { // 如果发生异常
            // A missing asset throws IOException and falls back to speech; the half-built player
            // is released and dropped as null.
            activity.tts.speak(activity.currentWord, TextToSpeech.QUEUE_FLUSH, null); // 使用TTS进行语音合成
            activity.mediaPlayer.release(); // 释放MediaPlayer
            activity.mediaPlayer = null; // 将MediaPlayer设为null
            e.printStackTrace(); // 打印异常堆栈跟踪信息
        }
    }
}
