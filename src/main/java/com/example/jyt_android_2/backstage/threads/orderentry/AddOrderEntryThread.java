/*
 * Submits a new order entry through the activity's submitOrder in the background, with the call
 * timed as an analytics event. Any exception is passed to CrashLogger and sent as message 0 to
 * uiHandler. Setting threadStopped in finally limits the loop to one pass.
 */
package com.example.jyt_android_2.backstage.threads.orderentry;

import com.example.jyt_android_2.activitys.AddOrderEntryActivity;
import com.example.jyt_android_2.backstage.logs.CrashLogger;
import com.umeng.analytics.MobclickAgent;

/**
 * 新增预录入的线程处理类
 */
public class AddOrderEntryThread extends Thread {
	
	public AddOrderEntryActivity activity;
	
	public AddOrderEntryThread(AddOrderEntryActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		while (!activity.threadStopped) {
			try {
				MobclickAgent.onEventBegin(activity, "新增预录入");
				// 提交
				activity.submitOrder();
			} catch (Exception e) {
				new CrashLogger("OrderEntryThread---OrderEntryThread", activity, e);
				activity.uiHandler.sendEmptyMessage(0);
			} finally {
				MobclickAgent.onEventEnd(activity, "新增预录入");
				activity.threadStopped = true;
			}
		}
	}
}
