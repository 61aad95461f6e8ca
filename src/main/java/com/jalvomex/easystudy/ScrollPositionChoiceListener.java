/*
 * Moves Alltextdisp's scroll view to the top, middle or bottom according to a list choice, resets
 * the content text and saves the choice in pointerIndex.
 */
package com.jalvomex.easystudy;

import android.content.DialogInterface;

//点击滑屏选项(上/中/下)时执行的操作；
class ScrollPositionChoiceListener implements DialogInterface.OnClickListener {
	final Alltextdisp alltextdisp;

	ScrollPositionChoiceListener(Alltextdisp alltextdisp) {
		super();
		this.alltextdisp = alltextdisp;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Measured height of the scroll view's first child, read at click time. For a 3000 px
		// child, choices 0, 1 and 2 pass 0, 1500 and 3000 to scrollContentTo; odd heights round
		// down at the middle.
		final int totalHeight = alltextdisp.scrollView.getChildAt(0)
				.getMeasuredHeight();
		if (which == 0) {
			alltextdisp.scrollContentTo(0);
			alltextdisp.contentView
					.setText(alltextdisp.content);
			alltextdisp.pointerIndex = 0;
		} else if (which == 1) {
			alltextdisp.scrollContentTo(totalHeight / 2);
			alltextdisp.contentView
					.setText(alltextdisp.content);
			alltextdisp.pointerIndex = 1;
		} else if (which == 2) {
			alltextdisp.scrollContentTo(totalHeight);
			alltextdisp.contentView
					.setText(alltextdisp.content);
			alltextdisp.pointerIndex = 2;
		}
		// An index above 2 skips every branch but still closes the dialog.
		dialog.dismiss();
	}
}
