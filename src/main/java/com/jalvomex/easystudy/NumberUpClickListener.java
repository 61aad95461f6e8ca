/*
 * Raises the unit number in the text box by one, wrapping from 30 back to 1, and keeps the
 * activity's page field equal to the number shown.
 */
package com.jalvomex.easystudy;

import android.view.View;

class NumberUpClickListener implements View.OnClickListener
{
    final Kyall activity;

    NumberUpClickListener(Kyall activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // An empty or non-numeric field counts as 0, so the first tap shows 1.
        if(!activity.pageInput.getText().toString().trim().matches("[0-9]{1,9}"))
            activity.page = 0;
        else if(!activity.pageInput.getText().toString().equals(""))
            activity.page = Integer.valueOf(activity.pageInput.getText().toString().trim());

        activity.page++;

        // Example: 30 becomes 31, which wraps to 1; an out-of-range entry such as 45 also resets
        // to 1.
        if(activity.page >= 31)
            activity.page = 1;

        activity.pageInput.setText(String.valueOf(activity.page));
    }
}
