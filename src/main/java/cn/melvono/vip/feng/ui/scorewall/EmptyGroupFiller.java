/*
 * Fills each group that is still empty after a load with a placeholder offer whose appId is -1 and
 * which carries a prompt text. It posts message 6 with that placeholder and its group index.
 * ScoreLoadTask schedules it on the handler two seconds after a successful parse.
 */
package cn.melvono.vip.feng.ui.scorewall;

import cn.melvono.vip.feng.model.AppItem;
import cn.melvono.vip.feng.utils.Logger;

import java.util.List;

class EmptyGroupFiller implements Runnable
{
  final ScoreLoadTask task;

  EmptyGroupFiller(ScoreLoadTask scoreLoadTask)
  {
    this.task = scoreLoadTask;
  }

  @Override
  public void run() {
    if ((this.task.activity.groupTitles != null) && (this.task.activity.childLists != null))
    {
      for (int i = 0; i < this.task.activity.groupTitles.size(); i++) {
        if (this.task.activity.childLists.get(i) != null) {
          // Groups that already have at least one entry are left as they are.
          if (((List)this.task.activity.childLists.get(i)).size() >= 1)
            continue;
          Logger.debug("DevWallExpandalbe", "groupPosition:" + i + "-- childsize:" + ((List)this.task.activity.childLists.get(i)).size());

          // The -1 appId is how onScoreResult recognises and removes this placeholder.
          AppItem prompt = new AppItem(false, -1, null, null, null, "暂无可以体验的应用", null, null, null, null, null, -1, null, -1, null, null, -1);
          ((List)this.task.activity.childLists.get(i)).add(prompt);
          this.task.activity.sendMessageWithArgs(6, prompt, i);
        }
      }
    }
  }
}
