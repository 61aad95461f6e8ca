/*
 * Serves as the app's main menu and setup point. onCreate builds the three database path helpers,
 * initialises each and calls copyDatabase on each, then initialises the points service through
 * DevInstance and configures sharing in initShare. Each menu button gets its own click listener
 * holding this activity. The back key goes through exitApp, which uses the static backPressed flag
 * so that only a second press while the flag is set finishes the activity; the flag is cleared by
 * a task scheduled on a Timer 2000 ms after the first press.
 */
package com.jalvomex.easystudy;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.Toast;

import cn.melvono.vip.feng.ui.DevInstance;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.jalvomex.db.ExtraDbPaths;
import com.jalvomex.db.GkcyDbPaths;
import com.jalvomex.db.KycyDbPaths;

import java.util.Timer;

public class Easymain extends Activity {
	private KycyDbPaths kycyDbPaths;
	private GkcyDbPaths gkcyDbPaths;
	private ExtraDbPaths extraDbPaths;
	/**
	 * Static, so the flag belongs to the class rather than one instance; exitApp only sets it, and
	 * clearing it is left to the ResetFlagTask it schedules.
	 */
	static Boolean backPressed = false;
	private DevInstance devInstance;
	UMSocialService socialService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.easymain);
		// Each helper is created and given init before any copyDatabase call; the whole construct,
		// init and copy sequence is issued twice in this order.
		kycyDbPaths = new KycyDbPaths(Easymain.this);
		kycyDbPaths.init(Easymain.this);
		gkcyDbPaths = new GkcyDbPaths(Easymain.this);
		gkcyDbPaths.init(Easymain.this);
		extraDbPaths = new ExtraDbPaths(Easymain.this);
		extraDbPaths.init(Easymain.this);
		kycyDbPaths = new KycyDbPaths(Easymain.this);
		kycyDbPaths.init(Easymain.this);
		gkcyDbPaths = new GkcyDbPaths(Easymain.this);
		gkcyDbPaths.init(Easymain.this);
		extraDbPaths = new ExtraDbPaths(Easymain.this);
		extraDbPaths.init(Easymain.this);
		kycyDbPaths.copyDatabase();
		gkcyDbPaths.copyDatabase();
		extraDbPaths.copyDatabase();
		kycyDbPaths.copyDatabase();
		gkcyDbPaths.copyDatabase();
		extraDbPaths.copyDatabase();
		// 积分墙
		devInstance = DevInstance.getInstance();
		devInstance.initialize(this,
				"YOUR_DEVINSTANCE_APP_KEY",
				"mumayi");
		devInstance.setDownProgressStyle(0);
		devInstance.setDefalutScore(60);
		devInstance.setTestMode(false);
		devInstance.setOpenIntegralWall(true);
		devInstance.setScoreRemind(true);
		devInstance.openFunsByAnyClick(true);
		devInstance.setSocreUnit("points");
		devInstance.setScoreParam(1f);
		// 初始化分享组件
		this.initShare();
		// 直接开背
		Button kycy = (Button) this.findViewById(R.id.mkycy);
		kycy.setOnClickListener(new PracticeClickListener(this));
		// 词汇总库
		Button czion = (Button) this.findViewById(R.id.mkyall);
		czion.setOnClickListener(new AllWordsClickListener(this));
		// 词汇复习
		Button czfx = (Button) this.findViewById(R.id.mkymn);
		czfx.setOnClickListener(new ReviewClickListener(this));
		// 生词本
		Button neww = (Button) this.findViewById(R.id.mainneww);
		neww.setOnClickListener(new NewWordsClickListener(this));
		// 语法宝典
		Button gramm = (Button) this.findViewById(R.id.maingramm);
		gramm.setOnClickListener(new GrammarClickListener(this));
		// 全局查词
		Button search = (Button) this.findViewById(R.id.msearch);
		search.setOnClickListener(new OpenSearchListener(this));
		// 高考直接开背
		Button gkkycy = (Button) this.findViewById(R.id.mgkcy);
		gkkycy.setOnClickListener(new OpenGkcyListener(this));
		// 高考词汇总库
		Button gkquan = (Button) this.findViewById(R.id.mgzall);
		gkquan.setOnClickListener(new OpenGzallListener(this));
		// 高考词汇复习
		Button gkczfx = (Button) this.findViewById(R.id.mgkmn);
		gkczfx.setOnClickListener(new OpenGkmnListener(this));
		// 关于程序
		Button resume = (Button) this.findViewById(R.id.mresume);
		resume.setOnClickListener(new AboutDialogClickListener(this));
		// 鼓励一下
		Button download = (Button) this.findViewById(R.id.mdownload);
		download.setOnClickListener(new RateDialogClickListener(this));
		// 关闭应用程序
		Button quit = (Button) this.findViewById(R.id.mquit);
		quit.setOnClickListener(new QuitClickListener(this));
	}

	// 返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// false is returned for every key, including back, so the superclass handler never runs
		// and the activity ends only when exitApp reaches finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitApp();
		}
		return false;
	}

	// 退出提示
	private void exitApp() {
		// First press: set the flag, show the toast and schedule the reset. A second press while
		// the flag is still true finishes the activity.
		if (backPressed == false) {
			backPressed = true;
			Toast.makeText(Easymain.this, "再次快按退出!", Toast.LENGTH_SHORT).show();
			// 清空状态以便下次能再按退出
			final Timer timer = new Timer();
			timer.schedule(new ResetFlagTask(this), 2000);
		} else {
			this.finish();
		}
	}

	@Override
	protected void onDestroy() {
		// The points service is finalized with this activity before the superclass teardown runs.
		devInstance.finalize(this);
		super.onDestroy();
	}

	/**
	 * Gets the share service for the "com.umeng.share" descriptor, keeps it in the field and sets
	 * it up. It removes one platform from the share panel, sets the share text, registers the
	 * single sign-on handlers, fixes the order of five platforms and adds a custom exit entry.
	 */
	private void initShare() {
		final UMSocialService socialService = com.umeng.socialize.controller.UMServiceFactory.getUMSocialService(
				"com.umeng.share");
		this.socialService = socialService;
		// Only the TENCENT platform is removed; the others stay available in the panel.
		socialService.getConfig().removePlatform(new SHARE_MEDIA[] { SHARE_MEDIA.TENCENT });
		// 分享文字
		socialService
				.setShareContent("星亿极强英语,让学习变得更简单.\nhttp://www.mumayi.com/android-509229.html?1407566188\nMba/Mpa/Mpacc考研掌上应用,让考研从此轻松.\nhttp://www.mumayi.com/android-595281.html?1407566188 \n");
		// 参数1为当前Activity， 参数2为开发者在QQ互联申请的APP ID，参数3为开发者在QQ互联申请的APP
		// kEY.
		com.umeng.socialize.sso.UMQQSsoHandler qqSsoHandler = new com.umeng.socialize.sso.UMQQSsoHandler(this, "YOUR_QQ_APP_ID",
				"YOUR_QQ_APP_KEY");
		qqSsoHandler.addToSocialSDK();
		com.umeng.socialize.sso.QZoneSsoHandler qZoneSsoHandler = new com.umeng.socialize.sso.QZoneSsoHandler(this, "YOUR_QQ_APP_ID",
				"YOUR_QQ_APP_KEY");
		qZoneSsoHandler
				.setTargetUrl("http://www.mumayi.com/android-509229.html?1407566188");
		qZoneSsoHandler.addToSocialSDK();
		com.umeng.socialize.sso.SinaSsoHandler sinHandler = new com.umeng.socialize.sso.SinaSsoHandler(this, "YOUR_SSO_APP_ID",
				"YOUR_SSO_API_KEY",
				"YOUR_SSO_SECRET");
		// Unlike the two QQ handlers, which register themselves with addToSocialSDK, this handler
		// is set directly on the service config.
		socialService.getConfig().setSsoHandler(sinHandler);
		socialService.setAppWebSite(SHARE_MEDIA.RENREN,
				"http://www.mumayi.com/android-509229.html?1407566188");
		socialService
				.setAppWebSite(SHARE_MEDIA.DOUBAN, "http://www.mumayi.com/android-509229.html?1407566188");
		// This sets the order in which these five platforms appear in the share panel.
		socialService.getConfig().setPlatformOrder(SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA, SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN);
		com.umeng.socialize.bean.CustomPlatform exit = new com.umeng.socialize.bean.CustomPlatform("Exit",
				"\u9000  \u51fa", R.drawable.sharequitok);
		socialService.getConfig().addCustomPlatform(exit);
		// The listener is set on the same object already added to the config, so it applies to the
		// entry shown in the panel.
		exit.clickListener = new ExitSharePlatformClickListener(this);
	}
}
