/*
 * Reports a points result keyed by the app's package name, with positions given as group indexes
 * of the score wall.
 */
package cn.melvono.vip.feng.ui.utils;

/**
 * Called by the module's installer when an offer's app has earned (or failed to earn) its points:
 * the item moves from groupPosition to moveToGroupPosition, -1 meaning no move.
 */
public interface ScoreCallback {
	void onScoreResult(String packageName, int groupPosition, int moveToGroupPosition);
}
