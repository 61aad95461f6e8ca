/*
 * Steps the page number up by one, wrapping after 36 back to 1, and writes the result to both the
 * activity's page field and its text box.
 */
package com.jalvomex.easystudy;

import android.view.View;

//加1按钮监听器
class CounterUpClickListener implements View.OnClickListener
{
    final Gzall activity;

    CounterUpClickListener(Gzall activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // An empty or non-numeric field counts as 0, so the first tap shows 1.
        if(!activity.pageField.getText().toString().trim().matches("[0-9]{1,9}"))
            activity.page = 0;
        else if(!activity.pageField.getText().toString().equals(""))
            activity.page = Integer.valueOf(activity.pageField.getText().toString().trim());

        // Matching at most nine digits keeps the parse within int range; 999999999 becomes
        // 1000000000 here, and the wrap below then resets it to 1.
        activity.page++;

        // Example: 36 becomes 37, which wraps to 1.
        if(activity.page >= 37)
            activity.page = 1;

        activity.pageField.setText(String.valueOf(activity.page));
    }
}
