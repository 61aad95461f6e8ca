/*
 * Moves the Kydyall cursor forward by 20 rows with wrap-around and recomputes the 1-based id and
 * unit title. It then reloads the word fields from the new row into the views and plays the word.
 */
package com.jalvomex.easystudy;

import android.view.View;

class KydyallNextPageListener implements View.OnClickListener {

    final Kydyall owner;

    KydyallNextPageListener(Kydyall kydyall) {
        owner = kydyall;
    }

    @Override
    public void onClick(View view) {
        /* 游标前进20条(到末尾则绕回开头), 更新单元标题和单词内容 */
        if (owner.myCursor.getPosition() >= owner.myCursor.getCount() - 20) {
            // Wraps past the end: with 100 rows at position 85, 20 - (100 - 85) = 5, the same as
            // (85 + 20) - 100.
            owner.myCursor.moveToPosition(20 - (owner.myCursor.getCount() - owner.myCursor.getPosition()));
        } else if (owner.myCursor.getPosition() < owner.myCursor.getCount() - 20) {
            owner.myCursor.moveToPosition(owner.myCursor.getPosition() + 20);
        }
        // id is 1-based and units hold 78 words each; ids 1-78 give unit 1 and anything past 2340
        // gives unit 30.
        owner.id = owner.myCursor.getPosition() + 1;
        if (owner.id <= 78) {
            owner.onetitel.setText("考研英语第1单元");
        } else if (owner.id > 78 && owner.id <= 2340 && owner.id % 78 == 0) {
            owner.onetitel.setText("考研英语第" + owner.id / 78 + "单元");
        } else if (owner.id > 2340) {
            owner.onetitel.setText("考研英语第30单元");
        } else {
            // For id 100, 100 / 78 + 1 = 2; an exact multiple such as 156 is caught above as 156 /
            // 78 = 2, that unit's last word.
            owner.onetitel.setText("考研英语第" + (owner.id / 78 + 1) + "单元");
        };
        owner.stopAudio();
        owner.trimmed = "";
        owner.ph = "";
        owner.ex = "";
        owner.en = "";
        owner.ce = "";
        owner.trimmed += owner.myCursor.getString(owner.myCursor.getColumnIndex("word")).trim();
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
