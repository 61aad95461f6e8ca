/*
 * Applies a font-size choice from a list dialog to Alltextdisp's content view and records the
 * chosen index in sizeIndex.
 */
package com.jalvomex.easystudy;

import android.content.DialogInterface;

//点击字体大小选项时执行的操作；
class FontSizeChoiceListener implements DialogInterface.OnClickListener {
	final Alltextdisp alltextdisp;

	FontSizeChoiceListener(Alltextdisp alltextdisp) {
		super();
		this.alltextdisp = alltextdisp;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Indices 0 to 3 map to 18, 20, 22 and 24 sp, that is 18 + 2 × which; any other index
		// changes nothing but the dialog still closes.
		if (which == 0) {
			alltextdisp.contentView.setTextSize(18);
			alltextdisp.sizeIndex = 0;
		} else if (which == 1) {
			alltextdisp.contentView.setTextSize(20);
			alltextdisp.sizeIndex = 1;
		} else if (which == 2) {
			alltextdisp.contentView.setTextSize(22);
			alltextdisp.sizeIndex = 2;
		} else if (which == 3) {
			alltextdisp.contentView.setTextSize(24);
			alltextdisp.sizeIndex = 3;
		}
		dialog.dismiss();
	}
}
