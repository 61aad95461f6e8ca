/*
 * Leaves the Kydyall screen after releasing its cursor, database, scheduled runnable and audio and
 * saving the play mode. It returns the zero-based cursor position as a string under the kyallid
 * extra.
 */
package com.jalvomex.easystudy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class KydyallExitListener implements View.OnClickListener {

    final Kydyall owner;

    KydyallExitListener(Kydyall kydyall) {
        owner = kydyall;
    }

    @Override
    public void onClick(View view) {
        /* 离开前关闭游标和数据库、停止自动翻页, 返回当前位置并结束activity */
        String text = String.valueOf(owner.myCursor.getPosition());
        // The position must be read before this close, since a closed cursor can't be queried.
        owner.myCursor.close();
        owner.myDatabase.close();
        owner.handler.removeCallbacks(owner.wordRunnable);
        owner.stopAudio();
        owner.setMuted(false);
        owner.SavingPlayMode();
        Intent intent = new Intent();
        intent.putExtra("kyallid", text);
        // The intent data goes back with RESULT_CANCELED too.
        owner.setResult(Activity.RESULT_CANCELED, intent);
        owner.finish();
    }
}
