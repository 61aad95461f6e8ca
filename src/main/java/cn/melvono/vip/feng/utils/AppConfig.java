package cn.melvono.vip.feng.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings shared across the points module.
 */
public class AppConfig {
	/** Packages whose points are still pending, keyed by package name. */
	public static Map pendingPackages = new HashMap();
	/** The query every offer request carries; DevInstance.initialize sets it. */
	public static String queryParams = "";
}
