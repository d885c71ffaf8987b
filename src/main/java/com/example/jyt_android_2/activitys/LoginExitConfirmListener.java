package com.example.jyt_android_2.activitys;

import android.content.DialogInterface;

import com.umeng.analytics.MobclickAgent;

class LoginExitConfirmListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    LoginExitConfirmListener(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Logs the analytics event first, then clears the activity stack and exits through it.
     */
    public void onClick(DialogInterface dialog, int arg1) {
        MobclickAgent.onEvent(activity, "登录返回键退出");
        activity.getActivityStack().clear();
        activity.getActivityStack().exit(activity);
    }
}
