/*
 * Moves the Kydyall cursor back by 20 rows with wrap-around, then updates id, unit title, word
 * fields, views and audio exactly as the next-page listener does.
 */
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
        if (owner.myCursor.getPosition() - 19 <= 0) {
            // Positions 0-19 wrap to the end: with 100 rows at position 5, 100 + 5 - 20 = 85.
            owner.myCursor.moveToPosition(owner.myCursor.getCount() + owner.myCursor.getPosition() - 20);
        } else if (owner.myCursor.getPosition() - 19 > 0) {
            // From position 20 on, this is a plain step back; 20 goes to 0.
            owner.myCursor.moveToPosition(owner.myCursor.getPosition() - 20);
        }
        owner.id = owner.myCursor.getPosition() + 1;
        if (owner.id <= 78) {
            owner.onetitel.setText("考研英语第1单元");
        } else if (owner.id > 78 && owner.id <= 2340 && owner.id % 78 == 0) {
            owner.onetitel.setText("考研英语第" + owner.id / 78 + "单元");
        } else if (owner.id > 2340) { 
            owner.onetitel.setText("考研英语第30单元"); 
        } else {
            owner.onetitel.setText("考研英语第" + (owner.id / 78 + 1) + "单元");
        };
        // Audio stops before the fields reload, so the old word's sound is stopped before the new
        // word is played.
        owner.stopAudio();
        owner.trimmed = "";
        owner.ph = "";
        owner.ex = "";
        owner.en = "";
        owner.ce = "";
        owner.trimmed += owner.myCursor.getString(owner.myCursor.getColumnIndex("word")).trim();
        // The phonetic text is shown wrapped in slashes.
        owner.ph = "/" + owner.myCursor.getString(owner.myCursor.getColumnIndex("pt")).trim() + "/";
        owner.ex = owner.myCursor.getString(owner.myCursor.getColumnIndex("explain")).trim();
        owner.en = owner.myCursor.getString(owner.myCursor.getColumnIndex("eneg")).trim();
        owner.ce = owner.myCursor.getString(owner.myCursor.getColumnIndex("cneg")).trim();
        owner.wordView.setText(owner.trimmed);
        owner.explainView.setText(owner.ph + "\n" + owner.ex);
        owner.exampleView.setText(owner.en + "\n" + owner.ce);
        owner.playWordAudio(owner.trimmed);
    }
}
