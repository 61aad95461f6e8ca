/*
 * Builds a full-screen activity in code: a title bar with a back button, title, score count and
 * score icon, an expandable list of app offers in three groups, and a progress bar. The group
 * titles and child lists are parallel lists, where child list i belongs to group title i. They are
 * shared with ScoreLoadTask, EmptyGroupFiller and IconLoaderThread, which read these fields
 * directly and report changes as coded messages through the handler. initState must run before
 * buildLayout, because the layout uses the helpers, lists and handler it sets up; the load task
 * starts at the end of buildLayout.
 */
package cn.melvono.vip.feng.ui.scorewall;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import cn.melvono.vip.feng.db.PackageDbHelper;
import cn.melvono.vip.feng.model.AppItem;
import cn.melvono.vip.feng.model.AppRecord;
import cn.melvono.vip.feng.ui.DevInstance;
import cn.melvono.vip.feng.ui.scorewall.adapter.ScoreWallAdapter;
import cn.melvono.vip.feng.ui.utils.DevListener;
import cn.melvono.vip.feng.ui.utils.ScoreCallback;
import cn.melvono.vip.feng.ui.utils.TitleLongClickListener;
import cn.melvono.vip.feng.utils.AppConfig;
import cn.melvono.vip.feng.utils.DensityUtil;
import cn.melvono.vip.feng.utils.Logger;
import cn.melvono.vip.feng.utils.ResourceLoader;
import cn.melvono.vip.feng.utils.ScoreHelper;
import cn.melvono.vip.feng.utils.ServiceManager;

import java.util.ArrayList;
import java.util.List;

public class DevFuns extends Activity implements ScoreCallback {

	/**
	 * Set from outside before launch; when non-null it is attached to each instance at the end of
	 * buildLayout.
	 */
	public static DevListener listener = null;
	/**
	 * Selects the title bar background: "blue", "red" or "black" pick their own image, and any
	 * other value, including the empty default, gets the green one. It must not be null, since
	 * equals is called on it.
	 */
	public static String buttonStyle = "";
	/**
	 * Title text; when null a fixed default title is shown.
	 */
	public static String activityName;
	
	
	/**
	 * A server response equal to this text is treated like an empty response and counts as a
	 * failed parse.
	 */
	String emptyMarker = "Null";
	Context context = null;
	ScoreHandler handler = null;
	private LinearLayout rootLayout = null;
	ExpandableListView listView = null;
	List groupTitles = null;
	List childLists = null;
	ProgressBar progressBar = null;
	int page = 0;
	TextView scoreText;
	boolean loaded = false;
	ScoreWallAdapter adapter = null;
	boolean firstLoad = true;
	/**
	 * Package names recorded in the local database, filled by ScoreLoadTask.loadAll and used to
	 * decide whether an uninstalled offer was downloaded before.
	 */
	List dbPackages = new ArrayList();
	/**
	 * Names of installed non-system packages, filled by ScoreLoadTask.loadAll.
	 */
	List userPackages = new ArrayList();
	ScoreHelper scoreHelper = null;
	ResourceLoader resourceLoader = null;
	private DensityUtil densityHelper = null;
	/**
	 * Incremented by each parse attempt. A failed attempt retries only while this is below 3, so
	 * from 0 at most three attempts run: counts 1 and 2 retry, count 3 stops.
	 */
	int retryCount = 0;
	
	
	
	
	/**
	 * Sets up the helpers, the handler and the empty group lists. It must run before buildLayout
	 * and anything that posts messages, since sendMessage does nothing while the handler is null.
	 */
	private void initState() {
		this.context = this;
		this.resourceLoader = ResourceLoader.getInstance();
		this.densityHelper = DensityUtil.getInstance();
		this.scoreHelper = ScoreHelper.getInstance(this.context);
		this.handler = new ScoreHandler(this);
		this.initLists();
		this.adapter = new ScoreWallAdapter(this.context, this.groupTitles,
				this.childLists);
	}
	
	
	/**
	 * Posts a bare message code to the handler; the handler gives each code its meaning.
	 */
	void sendMessage(int what) {
		if (this.handler != null) {
			Message msg = this.handler.obtainMessage();
			msg.what = what;
			this.handler.sendMessage(msg);
		}
	}

	/**
	 * Same as sendMessage, but also carries an object, usually an AppItem, and a group index in
	 * arg1.
	 */
	void sendMessageWithArgs(int what, Object obj, int arg1) {
		if (this.handler != null) {
			Message msg = this.handler.obtainMessage();
			msg.what = what;
			msg.obj = obj;
			msg.arg1 = arg1;
			this.handler.sendMessage(msg);
		}
	}
	
	
	/**
	 * Builds the view tree. The ids 90900 to 90904 let the relative layout rules place views
	 * against each other: the list sits below the title bar (90900), the divider is right of the
	 * back button (90901), and the score icon is left of the score text (90902).
	 */
	private RelativeLayout buildLayout() {
		RelativeLayout body = new RelativeLayout(this.context);
		body.setBackgroundColor(Color.rgb(214, 214, 214));
		body.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));
		int titleBarHeight = this.densityHelper.dipToPx(this.context, 55);
		RelativeLayout titleBar = new RelativeLayout(this.context);
		titleBar.setId(90900);
		if (buttonStyle.equals("blue")) {
			titleBar.setBackgroundDrawable(this.resourceLoader.getDrawable(
					this.context, "ge_blue.9.png", null));
		} else if (buttonStyle.equals("red")) {
			titleBar.setBackgroundDrawable(this.resourceLoader.getDrawable(
					this.context, "ge_red.9.png", null));
		} else if (buttonStyle.equals("black")) {
			titleBar.setBackgroundDrawable(this.resourceLoader.getDrawable(
					this.context, "ge_black.9.png", null));
		} else if (buttonStyle.equals("green")) {
			titleBar.setBackgroundDrawable(this.resourceLoader.getDrawable(
					this.context, "ge_green.9.png", null));
		} else {
			titleBar.setBackgroundDrawable(this.resourceLoader.getDrawable(
					this.context, "ge_green.9.png", null));
		}
		
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, titleBarHeight);
		titleBar.setLayoutParams(titleParams);
		body.addView(titleBar);
		ImageView buttonReturn = new ImageView(this.context);
		Drawable returnNormal = this.resourceLoader.getDrawable(
				this.context, "ge_ret.png", null);
		Drawable returnPressed = this.resourceLoader.getDrawable(
				this.context, "ge_ret_pressed.png", null);
		buttonReturn.setImageDrawable(this.resourceLoader
				.createSelector(returnPressed, returnNormal));
		buttonReturn.setId(90901);
		buttonReturn.setPadding(20, 20, 20, 20);
		// Size and padding are raw pixels, unlike the title bar height and margins, which are
		// converted from dip.
		LayoutParams buttonReturnParam = new LayoutParams(52, 52);
		buttonReturnParam.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		buttonReturn.setLayoutParams(buttonReturnParam);
		titleBar.addView(buttonReturn);
		
		buttonReturn.setOnClickListener(new BackClickListener(this));
		ImageView spLine = new ImageView(this.context);
		RelativeLayout.LayoutParams lineParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lineParams.addRule(RelativeLayout.RIGHT_OF, 90901);
		lineParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		spLine.setLayoutParams(lineParams);
		titleBar.addView(spLine);
		spLine.setImageDrawable(this.resourceLoader.getDrawable(
				this.context, "ge_line.png", null));
		TextView titleText = new TextView(this.context);
		if (activityName != null){
			titleText.setText(activityName);
		}else{
			titleText.setText("热门应用推荐");
		}
		
		titleText.setTextColor(Color.WHITE);
		titleText.setTextSize(18.0F);
		LayoutParams titleTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		titleTextParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		titleText.setLayoutParams(titleTextParams);
		
		titleBar.addView(titleText);
		titleText.setOnLongClickListener(new TitleLongClickListener(this));
		this.scoreText = new TextView(this.context);
		this.scoreText.setId(90902);
		// The score is read once, when the view is built.
		int score = scoreHelper.getScore(context);
		this.scoreText.setText(String.valueOf(score));
		this.scoreText.setTextColor(Color.WHITE);
		this.scoreText.setTextSize(14.0F);
		
		RelativeLayout.LayoutParams scoreParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		scoreParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		scoreParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		scoreParams.rightMargin = this.densityHelper.dipToPx(this.context, 20);
		this.scoreText.setLayoutParams(scoreParams);
		
		titleBar.addView(this.scoreText);
		ImageView scoreIcon = new ImageView(this.context);
		Bitmap scoreIconBitmap = this.resourceLoader.getBitmap(this.context,
				"ge_money.png", null);
		scoreIcon.setImageBitmap(scoreIconBitmap);
		// The icon view is sized to the bitmap's own pixel size, so a null bitmap from the loader
		// would fail here.
		RelativeLayout.LayoutParams scoreIcParams = new RelativeLayout.LayoutParams(
				scoreIconBitmap.getWidth(), scoreIconBitmap.getHeight());
		scoreIcParams.rightMargin = this.densityHelper.dipToPx(this.context,
				5);
		scoreIcParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		scoreIcParams.addRule(RelativeLayout.LEFT_OF, 90902);
		scoreIcon.setLayoutParams(scoreIcParams);
		titleBar.addView(scoreIcon);
		
		// With the score option off, both the count and its icon are removed from the layout.
		if (!DevInstance.isDevOpenIntegralWallScore){
			this.scoreText.setVisibility(View.GONE);
			scoreIcon.setVisibility(View.GONE);
		   }
		
		this.listView = new ExpandableListView(this.context);
		this.listView.setVisibility(View.VISIBLE);
		this.listView.setId(90903);
		this.listView.setCacheColorHint(Color.WHITE);
		this.listView.setDivider(null);
		this.listView.setChildDivider(null);
		this.listView.setGroupIndicator(null);
		this.listView.setFadingEdgeLength(this.densityHelper.dipToPx(this.context,
				15));
		this.listView.setPersistentDrawingCache(ViewGroup.PERSISTENT_ALL_CACHES);
		this.listView.setVerticalScrollBarEnabled(false);
		RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		
		listParams.addRule(RelativeLayout.BELOW, 90900);
		body.addView(this.listView, listParams);
        listView.setOnChildClickListener(new ItemClickListener(this));
		this.adapter = new ScoreWallAdapter(this.context, this.groupTitles,
				this.childLists);
		this.progressBar = new ProgressBar(this.context);
		this.progressBar.setId(90904);
		RelativeLayout.LayoutParams pdParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		pdParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		body.addView(this.progressBar, pdParams);
		
		// Hands the listener this activity once the views exist.
		if (listener != null){
			listener.attach(this);
		}
		
		// Starts loading in the background before the view is set as content; results come back
		// later through the handler.
		new ScoreLoadTask(this).execute(new Void[0]);
		return body;
	}

	 /**
	  * Creates the three groups. The first two titles end with the score unit name, and each group
	  * starts with an empty child list. It also replaces both package lists with new empty ones,
	  * which is why the parse error path saves and restores them around this call.
	  */
	 final void initLists() {
		String name = this.scoreHelper.getUnitName(this.context);
		this.groupTitles = new ArrayList();
		groupTitles.add("安装试玩获取" + name);
		groupTitles.add("再次体验获取" + name);
		groupTitles.add("曾下载过的");
		this.childLists = new ArrayList();
		childLists.add(new ArrayList());
		childLists.add(new ArrayList());
		childLists.add(new ArrayList());
		this.userPackages = new ArrayList();
		this.dbPackages = new ArrayList();
	}

	 /**
	  * Puts the package name of each failed score record into the shared pending map, as both key
	  * and value. ScoreLoadTask gives matching offers status 4; the map is skipped while it is
	  * null.
	  */
	 final void loadDbPackages() {
		List records = new PackageDbHelper(this.context).queryFailedRecords();
		if ((records != null) && (records.size() > 0)) {
			Logger.print("数据库里有未成功获取积分记录吗  = " + records.size());
			for (int i = 0; i < records.size(); i++) {
				String packname = ((AppRecord) records.get(i)).getPackageName();
				Logger.print("未能成功获取积分的应用是：" + packname + " appid:"
						+ ((AppRecord) records.get(i)).getAppId());
				if (AppConfig.pendingPackages != null)
					AppConfig.pendingPackages.put(packname, packname);
			}
		}
		return;
	}

	 /**
	  * Empties and drops every list and the adapter. After this, worker code that checks these
	  * fields for null skips its work.
	  */
	 private void clearData() {
		if (this.childLists != null) {
			this.childLists.clear();
			this.childLists = null;
		}
		if (this.groupTitles != null) {
			this.groupTitles.clear();
			this.groupTitles = null;
		}
		if (this.adapter != null) {
			this.adapter = null;
		}
		if (this.dbPackages != null) {
			this.dbPackages.clear();
			this.dbPackages = null;
		}
		if (this.userPackages != null) {
			this.userPackages.clear();
			this.userPackages = null;
		}
		if ((AppConfig.pendingPackages != null) && (AppConfig.pendingPackages.size() > 0))
			AppConfig.pendingPackages.clear();
	}

	 /**
	  * Clears the child lists in place, so the adapter keeps the same list objects, and tells it
	  * to redraw. It then gives both package lists fresh instances and empties the pending map,
	  * ready for a new load.
	  */
	 private void resetLists() {
		if ((this.groupTitles != null) && (this.childLists != null)) {
			for (int i = 0; i < this.groupTitles.size(); i++) {
				// Indexes childLists by group title position, relying on both lists having the
				// same length.
				if (this.childLists.get(i) == null)
					continue;
				((List) this.childLists.get(i)).clear();
			}
		}
		if (this.adapter != null)
			this.adapter.notifyDataSetChanged();
		if ((this.dbPackages != null) && (this.dbPackages.size() > 0)) {
			this.dbPackages.clear();
			this.dbPackages = new ArrayList();
		} else {
			this.dbPackages = new ArrayList();
		}
		if ((this.userPackages != null) && (this.userPackages.size() > 0)) {
			this.userPackages.clear();
			this.userPackages = new ArrayList();
		} else {
			this.userPackages = new ArrayList();
		}
		if (AppConfig.pendingPackages != null)
			AppConfig.pendingPackages.clear();
	}

	 /**
	  * Unbinds the shared download connection and nulls it, so a second call only logs. A failure
	  * to unbind is logged and not rethrown.
	  */
	 private void unbindDownloadService() {
		if (ServiceManager.connection != null)
			try {
				Logger.trace("GENotifiDownLoader", "unbindService");
				unbindService(ServiceManager.connection);
				ServiceManager.connection = null;
			} catch (Exception e) {
				Logger.error("DevFuns", "unbind >" + e.getMessage());
			}
		else
			Logger.trace("GENotifiDownLoader",
					"conn is null >>" + ServiceManager.connection);
	}

	/**
	 * Logs only while the test flag is on.
	 */
	public void logDebug(String info) {
		if (DevInstance.isDevOpenTest == true)
			Logger.info("GEList", info);
	}

	
	/**
	 * Called when an app's score result is known. Message 8 is always posted first. For group 1
	 * the whole list is reloaded from the server. For group 2 the matching items are marked status
	 * 3. From any other group, with a target other than -1, the matching item is moved to the
	 * target group.
	 */
	@Override
	public void onScoreResult(String packageName, int groupPosition,
			int moveToGroupPosition) {
		sendMessage(8);
		
		// Clears the lists before reloading, so the new results are not added after the old ones.
		if (groupPosition == 1){
			Logger.print("如果是签到分类的应用签到成功，重新请求一次服务器");	
			//重新请求一次服务器
			resetLists();
			new ScoreLoadTask(this).execute(new Void[0]);
		}else if ((groupPosition == 2) && (groupTitles != null)
				&& (groupTitles.size() > 0) && (childLists != null)) {
			// 改变一个项
			Logger.print("应用安装之后回调此接口 包名：" + packageName
					          + ",此应用重新获取积分成功");
			for (int i = 0; i < ((List) childLists.get(groupPosition)).size(); i++) {
				if (((AppItem) ((List) childLists.get(groupPosition)).get(i))
						.getPackageName().equals(packageName)) {
					((AppItem) ((List) childLists.get(groupPosition)).get(i))
							.setStatus(3);
				}
			}
			sendMessage(7);
		} else if ((groupTitles != null) && (groupTitles.size() > 0)
				&& (childLists != null) && (moveToGroupPosition != -1)) {
			Logger.print("应用安装之后回调此接口 包名：" + packageName + ",原先是哪个分类："
					+ groupPosition + ",要被转移到：" + moveToGroupPosition
					+ "分类");
			for (int i = 0; i < ((List) childLists.get(groupPosition)).size(); i++) {
				AppItem appItem = (AppItem) ((List) childLists
						.get(groupPosition)).get(i);
				if (appItem.getPackageName().equals(packageName)) {
					// Target 1 gets status 0, and target 2 gets sign control 0 and status 3; any
					// other target keeps its status but is still moved.
					switch (moveToGroupPosition) {
					case 1:
						appItem.setStatus(0);
						break;
					case 2:
						appItem.setSignControl(0);
						appItem.setStatus(3);
						break;
					}
					appItem.setInstalled(true);
					// An appId of -1 marks the placeholder that EmptyGroupFiller puts in empty
					// groups, so it is removed before the real item arrives. For example, an item
					// moving from group 0 to a group 2 that holds only that placeholder leaves
					// group 2 holding just the moved item.
					if (((AppItem) ((List) childLists.get(moveToGroupPosition))
							.get(0)).getAppId() == -1)
						((List) childLists.get(moveToGroupPosition)).clear();
					((List) childLists.get(moveToGroupPosition)).add(appItem);
					((List) childLists.get(groupPosition)).remove(appItem);
					sendMessage(7);
				}
			}
		}
	}

	/**
	 * Releases the service connection and the list data before the activity finishes.
	 */
	@Override
	public void finish() {
		unbindDownloadService();
		clearData();
		super.finish();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

	}

	@Override
	public void onCreate(Bundle sis) {
		super.onCreate(sis);
		initState();
		setContentView(buildLayout());
	}
	
	@Override
	protected void onDestroy() {
		finish();
		super.onDestroy();
	}
	
	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		 // A held back key repeats with a count above 0, so only the first press finishes the
		 // activity.
		 if ((keyCode == KeyEvent.KEYCODE_BACK) &&
		 (event.getRepeatCount() == 0)) {
		 finish();
		 }
		 // Every key is reported as not handled.
		 return false;
		 }
	
	@Override
	protected void onResume() {
		super.onResume();

	}

}
