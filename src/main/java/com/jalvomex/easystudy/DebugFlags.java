/*
 * Holds a compile-time constant; with it false, code guarded by it can be dropped by the compiler.
 */
package com.jalvomex.easystudy;

public final class DebugFlags {
	public static final boolean DEBUG = false;
}
