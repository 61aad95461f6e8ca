/*
 * Loads the offer list in the background. Before starting it posts message 2. In the background it
 * collects pending, recorded and installed packages, then requests the current page and turns each
 * JSON record into an AppItem. Each item is posted as message 3 or 4, with its target group index
 * in arg1. When done it marks the activity loaded, posts message 1, and posts message 0 only on
 * success.
 */
package cn.melvono.vip.feng.ui.scorewall;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.AsyncTask;

import cn.melvono.vip.feng.db.PackageDbHelper;
import cn.melvono.vip.feng.model.AppItem;
import cn.melvono.vip.feng.ui.DevInstance;
import cn.melvono.vip.feng.utils.AppConfig;
import cn.melvono.vip.feng.utils.Logger;
import cn.melvono.vip.feng.utils.NetworkRequest;

import java.util.List;

import org.json.JSONObject;

class ScoreLoadTask extends AsyncTask
{
  final DevFuns activity;

  ScoreLoadTask(DevFuns activity)
  {
    this.activity = activity;
  }

  /**
   * Parses one response. Every failure, whether an empty body, a status other than 1, missing
   * fields or a null list, goes to the catch block, which resets the groups and may request and
   * parse again. The result is true only when a parse with status 1 completes.
   */
  private boolean parseResponse(String response)
  {
    this.activity.retryCount++;
    try {
      this.activity.logDebug("content:" + response);
      if ((response == null) || (response.trim().length() <= 0) || (response.equals(this.activity.emptyMarker)) || (response == null)) {
        throw new Exception("服务返回的内容为空→ content = " + response);
      }
      JSONObject json = new JSONObject(response);
      int status = json.getInt("status");
      this.activity.logDebug("status:" + status);
      if (status == 1)
      {
    	JSONObject data = null;
        SharedPreferences sp = this.activity.getSharedPreferences("spname", Context.MODE_PRIVATE);
        String moneyName = sp.getString("buttonunit", "金币");
        data = new JSONObject(json.getString("data"));
        int recordCount = data.length();
        // Records are read under the keys "1" to n, with n the number of keys, so the keys must
        // run from 1 without gaps.
        for (int i = 1; i <= recordCount; i++) {
          JSONObject record = new JSONObject(data.getString(String.valueOf(i)));
          if (record.getString("appid").equals("645"))
          {
            System.out.println("");
          }
          // A missing onlinestatus counts as online; a present value counts as online unless it is
          // 0.
          boolean onlineStatus =  record.has("onlinestatus")? record.getInt("onlinestatus")!=0?true:false:true;
          boolean isInstall =
            record.getInt("install") == 1;

          int signControl = 0;
          if (record.has("signcontrol")) {
            signControl = record.getInt("signcontrol");
          }
          // Defaults used when a field is absent: sign mark 3, sign interval -1, sign control and
          // status 0, and empty strings.
          int signMark = 3;
          if (record.has("signmark")) {
            signMark = record.getInt("signmark");
          }
          int signStatus = 0;
          if (record.has("signstatus")) {
            signStatus = record.getInt("signstatus");
          }
          String signId = "";
          if (record.has("signid")) {
            signId = record.getString("signid");
          }
          String signMsg = "";
          if (record.has("signmsg")) {
            signMsg = record.getString("signmsg");
          }
          String signDay = "";
          if (record.has("signday")) {
            signDay = record.getString("signday");
          }
          int signInterval = -1;
          if (record.has("signinterval")) {
            signInterval = record.getInt("signinterval");
          }

          String packageName = record.getString("packagename");
          AppItem app = new AppItem(isInstall, record
            .getInt("appid"), record.getString("download"), null,
            record.getString("title"), record.getString("recommend"),
            record.getString("sendtype"), moneyName, String.valueOf(record
            .getInt("egg")), packageName,
            record.getString("logo"),
            signControl, signMsg, signMark, signId, signDay,
            signStatus);
          app.setSignInterval(signInterval);
          // Offline offers are posted only when the app is installed and sign control is 1, and
          // then go to group 1.
          if(!onlineStatus){
          	if (isInstall) {
      		      boolean isAd = false;
      		      if (this.activity.userPackages.contains(packageName))
      		        isAd = true;
      		      switch (signControl) {
      		      case 1:
      		        app.setInstalled(isAd);
      		        app.setSignControl(signControl);
      		        this.activity.sendMessageWithArgs(3, app, 1);
      		      }
      		    }
          }else{
          	if (this.activity.childLists == null)
                  throw new Exception("应用列表为空");
                // For installed apps, sign control 0 sends the offer to group 2, with status 4 if
                // its package is pending and status 3 otherwise. Sign control 1 sends it to group
                // 1, and other values are not posted. The installed flag is set only when the
                // package is among the user packages.
                if (isInstall) {
                  boolean isAd = false;
                  if (this.activity.userPackages.contains(packageName))
                    isAd = true;
                  app.setInstalled(isAd);
                  switch (signControl) {
                  case 0:
                    if ((AppConfig.pendingPackages != null) && 
                      (AppConfig.pendingPackages.containsKey(app.getPackageName()))) {
                      app.setStatus(4);
                    }
                    else {
                      app.setSignControl(0);
                      app.setStatus(3);
                    }
                    this.activity.sendMessageWithArgs(3, app, 2);
                    break;
                  case 1:
                    this.activity.sendMessageWithArgs(3, app, 1);
                  }

                }
                else if (((this.activity.dbPackages.contains(packageName)) || 
                  (this.activity.userPackages.contains(packageName))) && 
                  (!"10000".equals(DevInstance.DEVUID))) {
                  app.setInstalled(true);
                  if ((AppConfig.pendingPackages != null) && (AppConfig.pendingPackages.containsKey(app.getPackageName())))
                    app.setStatus(4);
                  else {
                    app.setSignControl(0);
                    app.setStatus(3);
                  }
                  this.activity.sendMessageWithArgs(4, app, 2);
                }
                else if ((!this.activity.dbPackages.contains(packageName)) && 
                  (!this.activity.userPackages.contains(packageName)) && 
                  (!"10000".equals(DevInstance.DEVUID))) {
                  app.setInstalled(false);
                  app.setStatus(2);
                  this.activity.sendMessageWithArgs(4, app, 0);
                }
          }
        }
        // After all records are posted, the placeholders for empty groups are added two seconds
        // later on the handler thread.
        this.activity.handler.postDelayed(new EmptyGroupFiller(this), 2000L);
        return true;
      }
      throw new Exception("此设备已安装过此应用");
    }
    catch (Exception e) {
      // The package lists are kept, so a retried parse still sees the recorded and installed
      // packages.
      List dbPackages = this.activity.dbPackages, userPackages = this.activity.userPackages;
      // Messages already posted for earlier records stay posted; only the activity's lists are
      // replaced with new empty ones.
      this.activity.initLists();
      this.activity.dbPackages = dbPackages;
      this.activity.userPackages = userPackages;

      Logger.error("DevFuns", "analysisJsonException ----" + e.getMessage());

      // retry the request and pass its result on
      if (this.activity.retryCount < 3) {
        String url = new NetworkRequest().getBaseUrl(DevInstance.DEVUID) + new NetworkRequest().getPagePath() + 
          "page=" + this.activity.page + "&" + AppConfig.queryParams;
        this.activity.logDebug(
          "URL——AGAIN>>" + url);
        return parseResponse(new NetworkRequest().request(this.activity, url, null, null));
      }
    }
    return false;
  }

  /**
   * Runs on the worker thread and fills the package lists the parse depends on, so they must be
   * ready before the request. An empty cursor is already after its last row once moved to the
   * first, so the loop is skipped.
   */
  protected Boolean loadAll(Void[] params)
  {
    this.activity.loadDbPackages();
    PackageDbHelper dbHelper = new PackageDbHelper(this.activity.context);
    Cursor cursor = dbHelper.queryPackages();
    cursor.moveToFirst();
    while (!cursor.isAfterLast()) {
      String packageName = cursor.getString(cursor.getColumnIndex("packagename"));
      this.activity.dbPackages.add(packageName);
      cursor.moveToNext();
    }
    cursor.close();
    dbHelper.close();

    List packs = this.activity.getPackageManager().getInstalledPackages(0);
    for (int i = 0; i < packs.size(); i++) {
      PackageInfo pack = (PackageInfo)packs.get(i);
      // Only non-system apps count as user packages.
      if ((pack.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
        this.activity.userPackages.add(pack.packageName);
      }
    }
    String url = new NetworkRequest().getBaseUrl(DevInstance.DEVUID) + new NetworkRequest().getPagePath() + 
      "page=" + this.activity.page + "&" + AppConfig.queryParams;
    this.activity.logDebug("URL>>" + url);
    return parseResponse(new NetworkRequest().request(this.activity, url, null, null));
  }
  /**
   * Runs on the main thread after the background work.
   */
  protected void onLoadFinished(Boolean result) { this.activity.loaded = true;
    this.activity.sendMessage(1);
    if (result)
      this.activity.sendMessage(0); }

  protected void updateProgress(Void[] values) {
    super.onProgressUpdate(values);
  }

  @Override
  protected Object doInBackground(Object[] params) {
    return loadAll((Void[])params);
  }

  @Override
  protected void onCancelled() {
    super.onCancelled();
  }

  @Override
  protected void onPostExecute(Object result) {
    onLoadFinished((Boolean)result);
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    this.activity.sendMessage(2);
  }

  @Override
  protected void onProgressUpdate(Object[] values) {
    updateProgress((Void[])values);
  }
}
