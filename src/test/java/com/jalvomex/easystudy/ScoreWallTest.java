/*
 * Tests the score wall (DevFuns), opened from the main menu's mdownload, and the DevInstance
 * points. The first test starts stubs/offerwall/Server.java as a separate Java process on a free
 * loopback port and points the app at it through the offerwall.url system property. It then checks
 * the listed offers, the download link a tap opens, and logo loading. stopServer clears the
 * property and ends the process after every test. The second test checks the 60 starting points
 * and that a later run keeps the balance.
 */
package com.jalvomex.easystudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvono.vip.feng.ui.DevInstance;
import cn.melvono.vip.feng.ui.scorewall.DevFuns;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.ServerSocket;
import java.net.Socket;

/** Job 4 (the score wall from 鼓励一下, fed by stubs/offerwall) and the points. */
@RunWith(RobolectricTestRunner.class)
public class ScoreWallTest {

	/**
	 * Stays null in tests that never start the server, which stopServer allows for.
	 */
	private Process server;

	@After
	public void stopServer() {
		System.clearProperty("offerwall.url");
		if (server != null)
			server.destroy();
	}

	/** Starts the offer-wall stand-in, as the README does, on a free loopback port. */
	private void startStandIn() throws Exception {
		int port;
		// Binding port 0 lets the system choose a free port; the socket is closed so the child
		// process can bind it.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		// Runs the single-file source with the same Java installation as the tests; its output is
		// discarded.
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"stubs/offerwall/Server.java", String.valueOf(port)).redirectErrorStream(true)
				.redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		// Tries to connect every 100 ms and rethrows the last failure after about 300 tries,
		// roughly 30 s.
		for (int i = 0;; i++) {
			try (Socket s = new Socket("127.0.0.1", port)) {
				break;
			} catch (java.io.IOException e) {
				if (i > 300)
					throw e;
				Thread.sleep(100);
			}
		}
		// Set only once the server accepts connections, so the app never reads a URL that cannot
		// answer yet.
		System.setProperty("offerwall.url", "http://127.0.0.1:" + port);
	}

	private static String texts(View view) {
		// A TextView's text is followed by "|"; groups are walked depth-first, and all other views
		// add nothing.
		if (view instanceof TextView)
			return ((TextView) view).getText() + "|";
		StringBuilder s = new StringBuilder();
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				s.append(texts(((ViewGroup) view).getChildAt(i)));
		return s.toString();
	}

	@Test
	public void confirmOpensTheWallWithTheStandInsOffers() throws Exception {
		startStandIn();
		Easymain main = TestSupport.openMain();
		TestSupport.click(main, R.id.mdownload);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// Confirming the 鼓励一下 dialog opens the wall; the idle runs the click's posted work.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.idle(0);
		DevFuns wall = TestSupport.next(main);
		ExpandableListView list = wall.findViewById(90903);
		// Offers arrive off the main thread, so real time passes while the looper is idled, up to
		// 400 × 50 ms, until an adapter is set.
		for (int i = 0; i < 400 && list.getExpandableListAdapter() == null; i++) {
			Thread.sleep(50);
			TestSupport.idle(0);
		}
		TestSupport.idle(2000);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		assertNotNull("offers never arrived", adapter);
		// The stubs/offerwall server's data yields three groups.
		assertEquals(3, adapter.getGroupCount());
		assertEquals("安装试玩获取points", adapter.getGroup(0));
		String[][] shown = new String[3][];
		for (int g = 0; g < 3; g++) {
			shown[g] = new String[adapter.getChildrenCount(g)];
			for (int c = 0; c < shown[g].length; c++)
				shown[g][c] = texts(adapter.getChildView(g, c, false, null, list));
		}
		assertEquals(2, shown[0].length);
		assertEquals("单词消消乐|边玩边记四级词汇|+30points|", shown[0][0]);
		assertEquals("听力每日练|每天十分钟英语听力|+20points|", shown[0][1]);
		assertEquals(1, shown[1].length);
		assertEquals("口语打卡|再次打开签到领取|+10points|", shown[1][0]);
		assertEquals(1, shown[2].length);
		assertEquals("暂无可以体验的应用|", shown[2][0]);
		// A tap on an offer opens its download link.
		list.performItemClick(null, 1, 0);
		assertEquals(System.getProperty("offerwall.url") + "/download/101.apk",
				shadowOf(wall).getNextStartedActivity().getDataString());
		// The logos come from the stand-in as well.
		ImageView logo = null;
		// Logos load asynchronously as well; the child view is fetched again on each of up to 200
		// polls until its image has a drawable.
		for (int i = 0; i < 200 && (logo == null || logo.getDrawable() == null); i++) {
			Thread.sleep(50);
			TestSupport.idle(0);
			logo = (ImageView) ((ViewGroup) adapter.getChildView(1, 0, false, null, list)).getChildAt(0);
		}
		assertNotNull(logo.getDrawable());
	}

	@Test
	public void pointsStartAt60OnlyOnTheFirstRun() {
		TestSupport.openMain();
		DevInstance points = DevInstance.getInstance();
		// The first openMain grants 60 points.
		assertEquals("60", points.getScore());
		points.addScore(400);
		points.minusScore(100);
		TestSupport.openMain();
		// 60 + 400 - 100 = 360, and a second openMain leaves the balance alone.
		assertEquals("360", DevInstance.getInstance().getScore());
	}
}
