/*
 * Awards points once per platform after a share finishes. For SHARE_MEDIA.QQ and QZONE, any
 * completion counts; for SINA, RENREN and DOUBAN, the status code must be 200. Each platform has a
 * flag string on the activity. The first reward changes it from "n" to "y" and saves it with
 * saveShareFlags before the score is added, so a repeat share only shows a toast. The two QQ
 * platforms earn 45 points each and the other three earn 50.
 */
package com.jalvomex.easystudy;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class SharePostListener implements SocializeListeners.SnsPostListener
{
    /**
     * The click listener that opened the share; its activity field is how this class reaches the
     * flags and the score.
     */
    final ShareClickListener owner;

    SharePostListener(ShareClickListener owner)
    {
        this.owner = owner;
    }

    /**
     * No action is taken when posting begins.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity)
    {
        // A flag other than "n" or "y" matches neither branch, so nothing is awarded or shown.
        if(SHARE_MEDIA.QQ.equals(platform) && owner.activity.qqFlag.equals("n"))
        {
            owner.activity.qqFlag = "y"; owner.activity.saveShareFlags();
            owner.activity.devInstance.addScore(45);
            Toast.makeText(owner.activity,"分享成功,返回更新分数!",Toast.LENGTH_SHORT).show();
        }
        else if(SHARE_MEDIA.QQ.equals(platform) && owner.activity.qqFlag.equals("y"))
            Toast.makeText(owner.activity,"分享过啦,试试其它吧!",Toast.LENGTH_SHORT).show();

        // This QZONE check runs whatever stCode is, like the QQ check above it.
        if(SHARE_MEDIA.QZONE.equals(platform) && owner.activity.qqZoneFlag.equals("n"))
        {
            owner.activity.qqZoneFlag = "y"; owner.activity.saveShareFlags();
            owner.activity.devInstance.addScore(45);
            Toast.makeText(owner.activity,"分享成功,返回更新分数!",Toast.LENGTH_SHORT).show();
        }
        else if(SHARE_MEDIA.QZONE.equals(platform) && owner.activity.qqZoneFlag.equals("y"))
            Toast.makeText(owner.activity,"分享过啦,试试其它吧!",Toast.LENGTH_SHORT).show();
        // Example: a SINA completion with stCode 200 and sinaFlag "n" sets the flag, saves it and
        // adds 50; any other code skips all three of these platforms without a toast.
        if (stCode == 200)
        {
            if(SHARE_MEDIA.SINA.equals(platform) && owner.activity.sinaFlag.equals("n"))
            {
                owner.activity.sinaFlag = "y"; owner.activity.saveShareFlags();
                owner.activity.devInstance.addScore(50);
                Toast.makeText(owner.activity,"分享成功,返回更新分数",Toast.LENGTH_SHORT).show();
            }
            else if(SHARE_MEDIA.SINA.equals(platform) && owner.activity.sinaFlag.equals("y"))
                Toast.makeText(owner.activity,"分享过啦,试试其它吧!",Toast.LENGTH_SHORT).show();

            if(SHARE_MEDIA.RENREN.equals(platform) && owner.activity.renrenFlag.equals("n"))
            {
                owner.activity.renrenFlag = "y"; owner.activity.saveShareFlags();
                owner.activity.devInstance.addScore(50);
                Toast.makeText(owner.activity,"分享成功,返回更新分数",Toast.LENGTH_SHORT).show();
            }
            else if(SHARE_MEDIA.RENREN.equals(platform) && owner.activity.renrenFlag.equals("y"))
                Toast.makeText(owner.activity,"分享过啦,试试其它吧!",Toast.LENGTH_SHORT).show();

            if(SHARE_MEDIA.DOUBAN.equals(platform) && owner.activity.doubanFlag.equals("n"))
            {
                owner.activity.doubanFlag = "y"; owner.activity.saveShareFlags();
                owner.activity.devInstance.addScore(50);
                Toast.makeText(owner.activity,"分享成功,返回更新分数",Toast.LENGTH_SHORT).show();
            }
            else if(SHARE_MEDIA.DOUBAN.equals(platform) && owner.activity.doubanFlag.equals("y"))
                Toast.makeText(owner.activity,"分享过啦,试试其它吧!",Toast.LENGTH_SHORT).show();
        }
    }
}
