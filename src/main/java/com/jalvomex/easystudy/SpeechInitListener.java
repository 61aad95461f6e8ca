/*
 * Once Search's TextToSpeech engine finishes initializing, sets its language to English and logs
 * whether English is usable; a failed init does nothing.
 */
package com.jalvomex.easystudy;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

/**
 * 语音初始化监听器,设置语言环境;
 */
class SpeechInitListener implements TextToSpeech.OnInitListener {
	final Search search;

	SpeechInitListener(Search search) {
		super();
		this.search = search;
	}

	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			// search.tts must already be assigned by the time the engine calls onInit.
			int result = search.tts.setLanguage(Locale.ENGLISH);
			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("lanageTag", "not use");
			} else {
				Log.e("lanageTag", "Ok!");
			}
		}
	}
}
