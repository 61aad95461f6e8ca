package com.jalvomex.easystudy;

import android.view.View;

class NumberDownClickListener implements View.OnClickListener
{
    final Kyall activity;

    NumberDownClickListener(Kyall activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // An empty or non-numeric field counts as 1, so the first tap goes to 0 and wraps to 30.
        if(!activity.pageInput.getText().toString().trim().matches("[0-9]{1,9}"))
            activity.page = 1;
        else if(!activity.pageInput.getText().toString().equals(""))
            activity.page = Integer.valueOf(activity.pageInput.getText().toString().trim());

        activity.page--;

        // Pages run from 1 to 30, and going below 1 wraps to 30.
        if(activity.page <= 0)
            activity.page = 30;

        activity.pageInput.setText(String.valueOf(activity.page));
    }
}
