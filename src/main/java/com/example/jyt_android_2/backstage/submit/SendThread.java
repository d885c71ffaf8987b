/*
 * Background thread that saves containers once through the activity, then sends the activity's
 * submitResult as the handler message code. submitResult is read only after saveContainers
 * returns, so it must be set by then. If saving throws, the error is logged and code 0 is sent
 * instead. threadStopped is set in finally, so the loop stops after one pass.
 */
package com.example.jyt_android_2.backstage.submit;

import com.example.jyt_android_2.activitys.ContainerActivity;
import com.example.jyt_android_2.backstage.logs.CrashLogger;
import com.umeng.analytics.MobclickAgent;

/**
 * 发送线程
 */
public class SendThread extends Thread {

	public ContainerActivity activity;

	public SendThread(ContainerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		while (!activity.threadStopped) {
			try {

				MobclickAgent.onEventBegin(activity, "发送");
				activity.saveContainers();
				activity.handler.sendEmptyMessage(activity.submitResult);
			} catch (Exception e) {
				new CrashLogger("mainActivity---MainThread", activity, e);
				activity.handler.sendEmptyMessage(0);

			} finally {
				MobclickAgent.onEventEnd(activity, "发送");
				activity.threadStopped = true;
			}
		}
	}

}
