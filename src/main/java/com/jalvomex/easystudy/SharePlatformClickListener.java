/*
 * Responds to a platform tap in the share panel with a short "Bye!" toast on the stored activity,
 * whatever platform was picked.
 */
package com.jalvomex.easystudy;

import android.content.Context;
import android.widget.Toast;

import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class SharePlatformClickListener implements SocializeListeners.OnSnsPlatformClickListener
{
    final Jfq activity;

    SharePlatformClickListener(Jfq activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(Context context, SocializeEntity snsPlatform, SocializeListeners.SnsPostListener listener) {
        Toast.makeText(activity,"Bye!",Toast.LENGTH_SHORT).show();
    }
}
