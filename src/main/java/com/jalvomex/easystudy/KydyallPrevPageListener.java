package com.jalvomex.easystudy;

import android.view.View;

class KydyallPrevPageListener implements View.OnClickListener {

    final Kydyall owner;

    KydyallPrevPageListener(Kydyall kydyall) {
        owner = kydyall;
    }

    @Override
    public void onClick(View view) {
        /* 游标后退20条(到头则绕到末尾), 更新单元标题和单词内容 */
        if (owner.player.getPosition() - 19 <= 0) {
            // With 100 rows, position 5 goes to 100 + 5 - 20 = 85. At least 20 rows are needed to
            // land in range.
            owner.player.moveToPosition(owner.player.getCount() + owner.player.getPosition() - 20);
        } else if (owner.player.getPosition() - 19 > 0) {
            owner.player.moveToPosition(owner.player.getPosition() - 20);
        }
        // Made 1-based so unit boundaries fall on multiples of 78.
        owner.position = owner.player.getPosition() + 1;
        // Each unit holds 78 words, and an exact multiple of 78 is the last word of its unit, e.g.
        // 156 is unit 2.
        if (owner.position <= 78) {
            owner.titleView.setText("考研英语第1单元");
        } else if (owner.position > 78 && owner.position % 78 == 0) {
            owner.titleView.setText("考研英语第" + owner.position / 78 + "单元");
        } else if (owner.position > 2340) { 
            owner.titleView.setText("考研英语第30单元"); 
        } else {
            // For example, 157 / 78 + 1 = 3.
            owner.titleView.setText("考研英语第" + (owner.position / 78 + 1) + "单元");
        };
        owner.stopAudio();
        owner.word = "";
        owner.phonetic = "";
        owner.explain = "";
        owner.englishExample = "";
        owner.chineseExample = "";
        // The fields are cleared first, so word is appended to an empty string.
        owner.word += owner.player.getString(owner.player.getColumnIndex("word")).trim();
        owner.phonetic = "/" + owner.player.getString(owner.player.getColumnIndex("pt")).trim() + "/";
        owner.explain = owner.player.getString(owner.player.getColumnIndex("explain")).trim();
        owner.englishExample = owner.player.getString(owner.player.getColumnIndex("eneg")).trim();
        owner.chineseExample = owner.player.getString(owner.player.getColumnIndex("cneg")).trim();
        owner.wordView.setText(owner.word);
        owner.explainView.setText(owner.phonetic + "\n" + owner.explain);
        owner.exampleView.setText(owner.englishExample + "\n" + owner.chineseExample);
        owner.playWordAudio(owner.word);
    }
}
