package com.example.jyt_android_2.activitys;

import android.content.DialogInterface;

import com.umeng.analytics.MobclickAgent;

class ContainerExitConfirmListener implements
        DialogInterface.OnClickListener {
    final ContainerActivity activity;

    ContainerExitConfirmListener(ContainerActivity activity) {

        this.activity = activity;

    }


    /**
     * Logs the analytics event first, then clears the activity stack and exits through it.
     */
    public void onClick(DialogInterface dialog, int id) {
        MobclickAgent.onEvent(activity, "安全退出");
        activity.getActivityStack().clear();
        activity.getActivityStack().exit(activity);


    }
}
