package com.jalvomex.easystudy;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

// TextToSpeech 初始化监听器：用于初始化文本转语音引擎，并设置其语言为英语
class TtsInitListener implements TextToSpeech.OnInitListener {
    final Neww activity; // 持有外部类 Neww 的引用
    
    // 构造函数：传入 Neww 实例
    TtsInitListener(Neww activity) {
        this.activity = activity;
    }

    // 当 TextToSpeech 初始化完成时调用此方法
    @Override
    public void onInit(int tmp) {
        // A failed initialisation is ignored silently: no language is set and nothing is logged.
        if (tmp == TextToSpeech.SUCCESS) { // 判断初始化是否成功
            // 设置语言为英语
            int result = activity.tts.setLanguage(Locale.ENGLISH); // 设置TTS引擎的语言为英语
            // 检查语言是否可用
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                // Both outcomes are logged at error level under the same tag; only the message
                // tells them apart.
                Log.e("lanageTag", "not use"); // 如果语言不支持或缺失数据，则记录错误日志
            } // 如果语言支持，则记录成功日志
            else Log.e("lanageTag", "Ok!"); // 语言设置成功，记录日志
        }
    }
}
