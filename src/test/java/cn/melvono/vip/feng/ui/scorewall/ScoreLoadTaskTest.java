/*
 * Drives the DevFuns offer wall against a local HTTP server that replays queued JSON answers. It
 * then flattens the wall's child lists into package names to check where each offer landed. One
 * test covers grouping by install, sign and online state, the local package table and installed
 * packages; the other counts requests to check the retries.
 */
package cn.melvono.vip.feng.ui.scorewall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import cn.melvono.vip.feng.db.PackageDbHelper;
import cn.melvono.vip.feng.model.AppItem;
import cn.melvono.vip.feng.ui.DevInstance;

import com.jalvomex.easystudy.TestSupport;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** How ScoreLoadTask sorts the offer server's answer into the wall's groups, and its retries. */
@RunWith(RobolectricTestRunner.class)
public class ScoreLoadTaskTest {

	private HttpServer server;
	/**
	 * Answers are served in order, and the last one repeats for every later request, because the
	 * handler polls only while more than one remains.
	 */
	private final LinkedList<String> answers = new LinkedList<>();
	/**
	 * Counts only requests to the offers path, so the tests can assert how many attempts were
	 * made.
	 */
	private final AtomicInteger requests = new AtomicInteger();
	private Application app;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below to build the URL.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = null;
			if (exchange.getRequestURI().getPath().endsWith("/offers")) {
				requests.incrementAndGet();
				synchronized (answers) {
					// peek returns null on an empty queue, so every test adds at least one answer
					// before calling load.
					body = (answers.size() > 1 ? answers.poll() : answers.peek())
							.getBytes(StandardCharsets.UTF_8);
				}
			}
			// Any other path gets a 404; a length of -1 tells the server that no body follows.
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null)
				exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		// Set before any wall is built so its requests reach this server; tearDown clears it
		// again.
		System.setProperty("offerwall.url", "http://127.0.0.1:" + server.getAddress().getPort());
		app = RuntimeEnvironment.getApplication();
		DevInstance.getInstance().initialize(app, "k", "test");
	}

	@After
	public void tearDown() {
		System.clearProperty("offerwall.url");
		server.stop(0);
	}

	private static String offer(String pkg, String extra) {
		// All offers share the same fixed fields except packagename; extra adds the state fields
		// under test, such as install, signcontrol or onlinestatus.
		return "{\"appid\":1,\"download\":\"d\",\"title\":\"t\",\"recommend\":\"r\",\"sendtype\":\"1\","
				+ "\"egg\":5,\"logo\":\"l\",\"packagename\":\"" + pkg + "\"," + extra + "}";
	}

	private static String answer(String... offers) {
		StringBuilder data = new StringBuilder();
		for (int i = 0; i < offers.length; i++)
			data.append(i == 0 ? "" : ",").append('"').append(i + 1).append("\":").append(offers[i]);
		// Keys the offers "1", "2", … in argument order, so two offers give
		// {"status":1,"data":{"1":a,"2":b}}.
		return "{\"status\":1,\"data\":{" + data + "}}";
	}

	/** Opens the wall and waits until its load has ended and empty groups got their prompt. */
	private DevFuns load() throws InterruptedException {
		DevFuns wall = Robolectric.buildActivity(DevFuns.class).setup().get();
		// Polls up to 400 times at 25 ms, about 10 seconds, running the main looper between sleeps
		// until the wall reports that it has loaded.
		for (int i = 0; i < 400 && !wall.loaded; i++) {
			Thread.sleep(25);
			TestSupport.idle(0);
		}
		// A final 2000 ms idle lets delayed work run, which puts the prompt item into empty
		// groups.
		TestSupport.idle(2000);
		return wall;
	}

	private static List<List<String>> groups(DevFuns wall) {
		List<List<String>> groups = new ArrayList<>();
		for (Object children : wall.childLists) {
			List<String> names = new ArrayList<>();
			for (Object item : (List) children)
				names.add(((AppItem) item).getAppId() == -1 ? "prompt" : ((AppItem) item).getPackageName());
			groups.add(names);
		}
		return groups;
	}

	@Test
	public void offersGoToTheGroupOfTheirState() throws Exception {
		// Records p.known in the local package table, so that with install 0 it still lands in the
		// third group beside the installed offers.
		new PackageDbHelper(app).getWritableDatabase().execSQL(
				"insert into packages values (?, ?, ?)", new Object[] { "p.known", 4, 1 });
		PackageInfo user = new PackageInfo();
		user.packageName = "p.user";
		user.applicationInfo = new ApplicationInfo();
		user.applicationInfo.packageName = "p.user";
		// p.user is installed in the shadow package manager, so it too joins the third group
		// despite install 0.
		shadowOf(app.getPackageManager()).installPackage(user);
		answers.add(answer(
				offer("p.installed", "\"install\":1"),
				offer("p.sign", "\"install\":1,\"signcontrol\":1"),
				offer("p.other", "\"install\":1,\"signcontrol\":2"),
				offer("p.known", "\"install\":0"),
				offer("p.user", "\"install\":0"),
				offer("p.new", "\"install\":0"),
				offer("p.offsign", "\"install\":1,\"signcontrol\":1,\"onlinestatus\":0"),
				offer("p.offnew", "\"install\":0,\"onlinestatus\":0"),
				offer("p.offinstalled", "\"install\":1,\"onlinestatus\":0")));
		DevFuns wall = load();
		// Among the offline offers only the signed one stays, next to p.sign; signcontrol 2 keeps
		// p.other out of every group.
		assertEquals("[[p.new], [p.sign, p.offsign], [p.installed, p.known, p.user]]",
				groups(wall).toString());

		answers.clear();
		answers.add(answer(offer("p.new", "\"install\":0")));
		assertEquals("[[p.new], [prompt], [prompt]]", groups(load()).toString());
		// The test account's id, however it was read, hides the offers it has not installed.
		DevInstance.getInstance().initialize(app, new String("10000"), "test");
		// Re-initialising DevInstance with another id applies to the next load without restarting
		// anything.
		assertEquals("[[prompt], [prompt], [prompt]]", groups(load()).toString());
	}

	@Test
	public void aFailedAnswerIsRetriedAtMostThreeTimes() throws Exception {
		new PackageDbHelper(app).getWritableDatabase().execSQL(
				"insert into packages values (?, ?, ?)", new Object[] { "p.known", 4, 1 });
		answers.add("{\"status\":0}");
		answers.add("{\"status\":0}");
		answers.add(answer(offer("p.new", "\"install\":0"), offer("p.known", "\"install\":0")));
		DevFuns wall = load();
		// Two failed answers and then a good one take three requests, and the third answer is the
		// one shown.
		assertEquals(3, requests.get());
		assertEquals("[[p.new], [prompt], [p.known]]", groups(wall).toString());
		// A successful load attaches the wall's own adapter to the list view.
		assertEquals(wall.adapter, wall.listView.getExpandableListAdapter());

		requests.set(0);
		answers.clear();
		answers.add("{\"status\":0}");
		wall = load();
		// Only a failing answer remains, and the server repeats it; loading still stops after
		// three requests and attaches no adapter.
		assertEquals(3, requests.get());
		assertNull(wall.listView.getExpandableListAdapter());
	}
}
