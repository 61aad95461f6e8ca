/*
 * Checks the typed unit number. If it is 1 to 36, it opens the unit word screen for that unit with
 * startActivityForResult; otherwise it resets the field to 18 and shows a toast.
 */
package com.jalvomex.easystudy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

class StartWordClickListener implements View.OnClickListener
{
    final Gzall activity;

    StartWordClickListener(Gzall activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        String input = activity.pageField.getText().toString();
        // Integer.valueOf runs only after the match on one to nine digits succeeds, so the parse
        // cannot throw here.
        if (!input.matches("[0-9]{1,9}") || (Integer.valueOf(input) < 1 || Integer.valueOf(input) > 36)) {
            activity.page = 18;
            Toast.makeText(activity.getApplicationContext(), "输入有误,请重新选择,自动选18!", Toast.LENGTH_SHORT).show();
            activity.pageField.setText(String.valueOf(activity.page));
        } else {
            if(Integer.valueOf(input) != activity.pageCount)
                activity.index = (Integer.valueOf(input) - 1) * 77;

            Intent intent = new Intent(activity, Gzdyall.class);
            Bundle bundle = new Bundle();
            bundle.putString("gzdyId", activity.pageField.getText().toString());
            bundle.putString("gzwordId", String.valueOf(activity.index));
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 0);
        }
    }
}
