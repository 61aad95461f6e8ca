/*
 * Downloads the logo of one app from its logo URL, on its own thread. It only does this when an
 * item in the given group has the same package name, compared ignoring case. On success it stores
 * the icon on the app and posts message 5 with the app and group index.
 */
package cn.melvono.vip.feng.ui.scorewall;

import android.graphics.Bitmap;

import cn.melvono.vip.feng.model.AppItem;

import java.util.List;

class IconLoaderThread extends Thread
{
  private AppItem app = null;
  final DevFuns activity;
  private int groupIndex = -1;

  public IconLoaderThread(DevFuns activity, AppItem app, int groupIndex) {
	this.activity = activity;
	this.app = app; this.groupIndex = groupIndex;
  }

  @Override
  public void run() {
    if (this.activity.childLists != null)
    {
      // The child count is taken once, before the loop.
      int childCount = ((List)this.activity.childLists.get(this.groupIndex)).size();
      for (int j = 0; j < childCount; j++) {
        String packageName = ((AppItem)((List)this.activity.childLists.get(this.groupIndex)).get(j)).getPackageName();
        if ((this.app == null) || (packageName == null) || (!packageName.equalsIgnoreCase(this.app.getPackageName())))
          continue;
        Bitmap icon = this.activity.resourceLoader.getBitmap(null, null, this.app
        		.getLogoUrl());
        if (icon != null) {
          this.app.setIcon(icon);
          this.activity.sendMessageWithArgs(5, this.app, this.groupIndex);
        }
        // Stops after the first matching item, even when the download gave no bitmap, so no
        // message is posted then.
        return;
      }
    }
  }
}
