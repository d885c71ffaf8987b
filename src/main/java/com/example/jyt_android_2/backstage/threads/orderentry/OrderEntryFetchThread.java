/*
 * Loads the order entries through the activity's loadOrderEntry in the background. It then sends
 * the result code of orderEntryInfo to orderEntryHandler, or 0 on any exception. Setting
 * threadStopped in finally limits the loop to one pass.
 */
package com.example.jyt_android_2.backstage.threads.orderentry;

import com.example.jyt_android_2.activitys.OrderEntryActivity;
import com.example.jyt_android_2.backstage.logs.CrashLogger;
import com.umeng.analytics.MobclickAgent;

/**
 * 预录入获取的线程处理类
 */
public class OrderEntryFetchThread extends Thread {
	
	public OrderEntryActivity activity;
	
	public OrderEntryFetchThread(OrderEntryActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		while (!activity.threadStopped) {
			try {
				MobclickAgent.onEventBegin(activity, "获取预录入");
				activity.loadOrderEntry();
				// 发送结果码
				activity.orderEntryHandler.sendEmptyMessage(activity.orderEntryInfo.getResultCode());
			} catch (Exception e) {
				new CrashLogger("OrderEntryThread---OrderEntryThread", activity, e);
				activity.orderEntryHandler.sendEmptyMessage(0);
			} finally {
				MobclickAgent.onEventEnd(activity, "获取预录入");
				activity.threadStopped = true;
			}
		}
	}
}
