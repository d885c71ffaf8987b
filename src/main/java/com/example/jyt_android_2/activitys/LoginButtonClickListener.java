/*
 * Starts a login when the button is pressed and validateInputs passes: it shows the loading dialog
 * with the auditing tip, resets threadStopped and starts a fresh LoginThread stored on the
 * activity.
 */
package com.example.jyt_android_2.activitys;

import android.view.View;

import com.example.jyt_android_2.R;
import com.example.jyt_android_2.backstage.threads.login.LoginThread;

/*
 * 登录事件类
 */
public class LoginButtonClickListener implements View.OnClickListener {

    final LoginActivity activity;

    protected LoginButtonClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.validateInputs()) {
            activity.loadingDialog.show(activity);
            activity.loadingDialog.setTip(activity.getResources().getString(R.string.auditing));
            activity.threadStopped = false;
            activity.loginThread = new LoginThread(activity);
            activity.loginThread.start();
        }
    }
}
