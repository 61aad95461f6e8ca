/*
 * Static holder shared across the module; it stays null unless some code assigns it.
 */
package cn.melvono.vip.feng.utils;

import android.content.ServiceConnection;

/**
 * Holds the download service's connection, which the score wall unbinds when it closes. The
 * download service is not rebuilt, so nothing binds it here.
 */
public class ServiceManager {
	public static ServiceConnection connection = null;
}
