/*
 * Checks the typed unit number. If it lies between 1 and 30, it opens the unit word screen for
 * that unit and waits for a result; otherwise it resets the box to 8 and shows a toast instead of
 * navigating.
 */
package com.jalvomex.easystudy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

class OpenUnitClickListener implements View.OnClickListener
{
    final Kyall activity;

    OpenUnitClickListener(Kyall activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.pendingId = activity.pageInput.getText().toString();
        // The regex runs first, so the || short-circuit parses only strings of one to nine digits.
        if(!activity.pendingId.matches("[0-9]{1,9}")|| (Integer.valueOf(activity.pendingId) < 1 || Integer.valueOf(activity.pendingId) > 30))
        {
            activity.page = 8;
            Toast.makeText(activity.getApplicationContext(),"输入有误自动选8,请重新选择!",Toast.LENGTH_SHORT).show();
            activity.pageInput.setText(String.valueOf(activity.page));
        }
        else
        {
            // Units hold 78 words here, so unit 3 starts at index (3-1)*78 = 156; when the number
            // equals pageCount, the existing wordIndex is kept.
            if(Integer.valueOf(activity.pendingId) != activity.pageCount)
                activity.wordIndex = (Integer.valueOf(activity.pendingId)-1)*78;

            Intent intent = new Intent();
            intent.setClass(activity, Kydyall.class);
            Bundle bundle = new Bundle();
            // Both extras are strings: the unit as typed and the start index in decimal.
            bundle.putString("kydyId", activity.pageInput.getText().toString());
            bundle.putString("kywordId", String.valueOf(activity.wordIndex));
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 0);
        }
    }
}
