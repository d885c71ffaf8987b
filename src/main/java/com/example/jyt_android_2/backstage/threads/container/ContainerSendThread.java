/*
 * Runs the activity's submitContainers once in the background, timing it as an analytics event.
 * Any exception is passed to CrashLogger and reported as message 0 to messageHandler. Setting
 * threadStopped in finally ends the loop after one pass.
 */
package com.example.jyt_android_2.backstage.threads.container;

import com.example.jyt_android_2.activitys.ContainerShortActivity;
import com.example.jyt_android_2.backstage.logs.CrashLogger;
import com.umeng.analytics.MobclickAgent;

/**
 * 报柜页面发送的线程处理类
 */
public class ContainerSendThread extends Thread {
	
	public ContainerShortActivity activity;
	
	public ContainerSendThread(ContainerShortActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		while (!activity.threadStopped) {
			try {
				MobclickAgent.onEventBegin(activity, "发送");
				activity.submitContainers();
			} catch (Exception e) {
				new CrashLogger("activity---MainThread", activity, e);
				activity.messageHandler.sendEmptyMessage(0);
			} finally {
				MobclickAgent.onEventEnd(activity, "发送");
				activity.threadStopped = true;
			}
		}
	}
}
