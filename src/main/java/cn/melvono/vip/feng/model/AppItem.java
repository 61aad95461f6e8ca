/*
 * Holds one offer row as read from the offer server. The constructor fills every field except
 * status and signInterval, which stay 0 until their setters run. The adapter reads the getters on
 * each redraw, so an icon stored with setIcon on a listed item shows at the next
 * notifyDataSetChanged.
 */
package cn.melvono.vip.feng.model;

import android.graphics.Bitmap;

/**
 * One offer of the score wall, as ScoreLoadTask reads it from the offer server; appId -1 is the
 * prompt of an empty group.
 */
public class AppItem {
	private boolean installed;
	private int appId;
	/**
	 * Null for the prompt of an empty group; ItemClickListener then opens nothing.
	 */
	private String downloadUrl;
	/**
	 * May be null at first; the adapter then shows an empty image until setIcon supplies the
	 * bitmap.
	 */
	private Bitmap icon;
	private String title;
	private String recommend;
	private String sendType;
	private String unitName;
	/**
	 * Kept as text and joined into the row's label as it is, with no number parsing.
	 */
	private String score;
	private String packageName;
	private String logoUrl;
	private int signControl;
	private String signMsg;
	private int signMark;
	private String signId;
	private String signDay;
	private int signStatus;
	/**
	 * Not set by the constructor: 0 until setStatus runs, as is signInterval until
	 * setSignInterval.
	 */
	private int status;
	private int signInterval;

	public AppItem(boolean installed, int appId, String downloadUrl, Bitmap icon, String title,
			String recommend, String sendType, String unitName, String score, String packageName,
			String logoUrl, int signControl, String signMsg, int signMark, String signId,
			String signDay, int signStatus) {
		this.installed = installed;
		this.appId = appId;
		this.downloadUrl = downloadUrl;
		this.icon = icon;
		this.title = title;
		this.recommend = recommend;
		this.sendType = sendType;
		this.unitName = unitName;
		this.score = score;
		this.packageName = packageName;
		this.logoUrl = logoUrl;
		this.signControl = signControl;
		this.signMsg = signMsg;
		this.signMark = signMark;
		this.signId = signId;
		this.signDay = signDay;
		this.signStatus = signStatus;
	}

	public int getAppId() {
		return this.appId;
	}

	public String getDownloadUrl() {
		return this.downloadUrl;
	}

	public Bitmap getIcon() {
		return this.icon;
	}

	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}

	public String getTitle() {
		return this.title;
	}

	public String getRecommend() {
		return this.recommend;
	}

	public String getUnitName() {
		return this.unitName;
	}

	public String getScore() {
		return this.score;
	}

	public String getPackageName() {
		return this.packageName;
	}

	public String getLogoUrl() {
		return this.logoUrl;
	}

	public void setInstalled(boolean installed) {
		this.installed = installed;
	}

	public void setSignControl(int signControl) {
		this.signControl = signControl;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSignInterval(int signInterval) {
		this.signInterval = signInterval;
	}
}
