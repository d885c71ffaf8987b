/*
 * Submits the registration through the activity's submitRegister in the background, timed as an
 * analytics event. Any exception is passed to CrashLogger and reported as message 0 to the
 * handler. Setting threadStopped in finally limits the loop to one pass.
 */
package com.example.jyt_android_2.backstage.threads.register;

import com.example.jyt_android_2.activitys.RegisterActivity;
import com.example.jyt_android_2.backstage.logs.CrashLogger;
import com.umeng.analytics.MobclickAgent;

/**
 * 注册页面注册的线程处理类
 */
public class RegisterThread extends Thread {
	
	public RegisterActivity activity;
	
	public RegisterThread(RegisterActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		while (!activity.threadStopped) {
			try {
				MobclickAgent.onEventBegin(activity, "注册...");
				activity.submitRegister();
			} catch (Exception e) {
				new CrashLogger("RegisterActivity--RegisterThread", activity, e);
				activity.handler.sendEmptyMessage(0);
			} finally {
				MobclickAgent.onEventEnd(activity, "注册...");
				activity.threadStopped = true;
			}
		}
	}
}
