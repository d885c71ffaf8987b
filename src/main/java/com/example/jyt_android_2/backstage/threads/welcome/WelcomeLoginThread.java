/*
 * Checks a saved login from the welcome page in the background. It reads the stored truck number
 * and password, defaulting each to empty, and passes them to LoginCheckService. It sends the
 * returned status to splashHandler, or 0 on any exception. Setting threadStopped in finally limits
 * the loop to one pass.
 */
package com.example.jyt_android_2.backstage.threads.welcome;

import com.example.jyt_android_2.activitys.WelComeActivity;
import com.example.jyt_android_2.backstage.logs.CrashLogger;
import com.example.jyt_android_2.logincheck.LoginCheckService;
import com.umeng.analytics.MobclickAgent;

/**
 * 欢迎页面登录的线程处理类
 */
public class WelcomeLoginThread extends Thread {
	
	/**欢迎页面对象*/
	public WelComeActivity activity;
	
	/**欢迎页面对象(构造方法)*/
	public WelcomeLoginThread(WelComeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		while (!activity.threadStopped) {
			try {
				MobclickAgent.onEventBegin(activity, "登录...");
				// A new service is built on each run and kept on the activity.
				activity.splashService = new LoginCheckService(activity);
				String truckNo = activity.preferences.getString("et_truckNo", "");
				// 校验登录
				int status = activity.splashService.checkLogin(truckNo, activity.preferences.getString("et_password", ""));
				// 发消息用handler进行相应的操作
				activity.splashHandler.sendEmptyMessage(status);
			} catch (Exception e) {
				new CrashLogger("WelComeActivity--LoginThread", activity, e);
				activity.splashHandler.sendEmptyMessage(0);
			} finally {
				MobclickAgent.onEventEnd(activity, "登录...");
				activity.threadStopped = true;
			}
		}
	}
}
