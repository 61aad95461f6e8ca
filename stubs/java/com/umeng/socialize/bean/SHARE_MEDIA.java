// A plain stand-in for the share library, which is a sign-in and posting service not rebuilt
// here: the platforms, with the label the share panel shows.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	TENCENT("腾讯微博"), QZONE("QQ空间"), QQ("QQ"), SINA("新浪微博"), RENREN("人人网"), DOUBAN("豆瓣");

	public final String label;

	SHARE_MEDIA(String label) {
		this.label = label;
	}
}
