package com.jalvomex.easystudy;
import android.app.Activity;
import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
@RunWith(RobolectricTestRunner.class)
public class KymnDbgTest {
	@Test
	public void dbg() {
		Easymain main = TestSupport.openMain();
		for (int b : new int[]{R.id.mkymn, R.id.mgkmn, R.id.maingramm}) {
		Activity kymn = ChaptersTest.list(main, b);
		ListView lv = (ListView) kymn.findViewById(R.id.kcmutilistview);
		System.out.println("DBG children=" + lv.getChildCount() + " first=" + lv.getFirstVisiblePosition() + " h=" + lv.getHeight() + " title h=" + kymn.findViewById(R.id.kcmutilisttitle).getHeight()+ " row h=" + lv.getChildAt(0).getHeight());
		}
	}
}
