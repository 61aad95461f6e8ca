/*
 * Runs KycyTest's shared checks against the mgkcy button and gkcy.db. Each test only forwards
 * these two values, plus word index 100 for the lock check.
 */
package com.jalvomex.easystudy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 14, 6 and 20 on Gkcy: KycyTest's checks, run on Gkcy's own code. */
@RunWith(RobolectricTestRunner.class)
public class GkcyTest {

	@Test
	public void browsesWrapsJumpsAndHidesTheMeaning() {
		KycyTest.browse(R.id.mgkcy, "gkcy.db");
	}

	@Test
	public void autoPlayStepsEvery1800msUntilStopped() {
		KycyTest.autoPlay(R.id.mgkcy, "gkcy.db");
	}

	@Test
	public void addsTheWordOnceAndResumesWhereItWasLeft() {
		KycyTest.addAndResume(R.id.mgkcy, "gkcy.db");
	}

	@Test
	public void audioPastWord100NeedsTheUnlock() {
		KycyTest.locked(R.id.mgkcy, "gkcy.db", 100);
	}
}
