/*
 * Pairs a package name with its offer's appId, built from one queryFailedRecords row; both values
 * are fixed at construction.
 */
package cn.melvono.vip.feng.model;

/**
 * One downloaded offer's app from PackageDbHelper.
 */
public class AppRecord {
	private String packageName;
	private int appId;

	public AppRecord(String packageName, int appId) {
		this.packageName = packageName;
		this.appId = appId;
	}

	public String getPackageName() {
		return this.packageName;
	}

	public int getAppId() {
		return this.appId;
	}
}
