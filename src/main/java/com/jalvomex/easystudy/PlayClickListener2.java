package com.jalvomex.easystudy;

import android.view.View;

/**
 * Moves the owner forward one word through showNext.
 */
class PlayClickListener2 implements View.OnClickListener {

    final Kycy owner;

    PlayClickListener2(Kycy kycy) {
        owner = kycy;
    }

    @Override
    public void onClick(View view) {
        owner.showNext();
    }
}
