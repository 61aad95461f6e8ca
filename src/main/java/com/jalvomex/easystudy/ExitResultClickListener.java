/*
 * Leaves the unit screen. It records the cursor's row, releases the cursor, the database and the
 * auto-advance callback, resets muting, saves state and stops audio, then returns the row to the
 * caller.
 */
package com.jalvomex.easystudy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

//退出按钮监听器
class ExitResultClickListener implements View.OnClickListener
{
    final Gzdyall activity;

    ExitResultClickListener(Gzdyall activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Read before close, because a closed cursor can no longer report its position.
        String positionInCursor = String.valueOf(activity.cursor.getPosition());
        activity.cursor.close();
        activity.database.close();
        activity.handler.removeCallbacks(activity.runnable);
        activity.setMuted(false);
        activity.saveState();
        activity.stopAudio();
        Intent intent = new Intent();
        // RESULT_CANCELED carries the position as a string under gzallid.
        intent.putExtra("gzallid",positionInCursor);
        activity.setResult(Activity.RESULT_CANCELED, intent);
        activity.finish();
    }
}
