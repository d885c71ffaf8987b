/*
 * Saves a booking number for the driver in the background through the activity's WareService and
 * tells orderEntryHandler when it succeeds. The phone comes from the et_driverPhone preference key
 * that LoginThread writes, defaulting to empty. Setting threadStopped in finally limits the loop
 * to one pass.
 */
package com.example.jyt_android_2.backstage.threads.orderentry;

import com.example.jyt_android_2.activitys.OrderEntryActivity;
import com.example.jyt_android_2.backstage.logs.CrashLogger;
import com.example.jyt_android_2.ware.WareService;
import com.umeng.analytics.MobclickAgent;

/**
 * 预录入的线程处理类
 */
public class OrderEntryBookThread extends Thread {
	
	public OrderEntryActivity activity;
	
	public String bookingNumber;
	
	public OrderEntryBookThread(OrderEntryActivity activity, String bookingNumber) {
		this.activity = activity;
		this.bookingNumber = bookingNumber;
	}
	
	public void run() {
		while (!activity.threadStopped) {
			try {
				MobclickAgent.onEventBegin(activity, "预录入");
				// The service is created once and then reused by later threads on the same
				// activity.
				if (activity.orderEntryService == null) {
					activity.orderEntryService = new WareService(activity);
				}
				String driverPhone = activity.preferences.getString("et_driverPhone", "");
				// 提交预录入
				int resultCode = activity.orderEntryService.saveWare(driverPhone, bookingNumber);
				// 如果保存成功则发送消息处理页面
				if (resultCode == 1000) {
					// Any result other than 1000 sends no message, so the page hears nothing for
					// those codes.
					activity.orderEntryHandler.sendEmptyMessage(5000);
				}
			} catch (Exception e) {
				new CrashLogger("OrderEntryThread---OrderEntryThread", activity, e);
				activity.orderEntryHandler.sendEmptyMessage(0);
			} finally {
				MobclickAgent.onEventEnd(activity, "预录入");
				activity.threadStopped = true;
			}
		}
	}
}
