/*
 * Splash screen that, on creation, shows the welcome layout, starts an update check through
 * WelcomeUpdateManager and asks the Umeng analytics SDK to refresh its online configuration.
 */
package com.example.jyt_android_2.activitys;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.example.jyt_android_2.R;
import com.example.jyt_android_2.backstage.update.auto.WelcomeUpdateManager;
import com.example.jyt_android_2.backstage.stacks.AbstractActivity;
import com.example.jyt_android_2.backstage.handlers.welcome.WelcomeHandler;
import com.example.jyt_android_2.backstage.threads.welcome.WelcomeLoginThread;
import com.example.jyt_android_2.logincheck.LoginCheckService;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class WelComeActivity extends AbstractActivity {

    public WelcomeUpdateManager updateChecker;
    // 业务handler
    public WelcomeHandler splashHandler = new WelcomeHandler(this);
    public WelcomeLoginThread splashTask;
    // 登录服务对象
    public LoginCheckService splashService;

    public HashMap valueMap = new HashMap();

    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // The manager is kept in updateChecker, so it stays reachable after onCreate returns.
        updateChecker = new WelcomeUpdateManager(this);
        updateChecker.checkUpdate();

        // Runs on each onCreate, including each re-creation after a configuration change.
        MobclickAgent.updateOnlineConfig(this);
    }

}
