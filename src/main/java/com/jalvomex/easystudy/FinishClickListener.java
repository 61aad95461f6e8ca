/*
 * Calls finish() on the Kymn passed to the constructor each time the view is clicked.
 */
package com.jalvomex.easystudy;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final Kymn owner;

    FinishClickListener(Kymn kymn) {
        owner = kymn;
    }

    @Override
    public void onClick(View view) {
        owner.finish();
    }
}
