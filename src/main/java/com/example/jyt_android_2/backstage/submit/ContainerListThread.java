/*
 * Background thread that loads the container list by calling the activity's checkTruckNo, timed as
 * an analytics event. The finally block always sets threadStopped, so the loop body runs once. Any
 * exception is written to the crash log and reported as message 0 on the activity's handler.
 */
package com.example.jyt_android_2.backstage.submit;

import com.example.jyt_android_2.activitys.ContainerListActivity;
import com.example.jyt_android_2.backstage.logs.CrashLogger;
import com.umeng.analytics.MobclickAgent;

/**
 * 取得柜单列表——后台线程
 */
public class ContainerListThread extends Thread {

	public ContainerListActivity activity;

	public ContainerListThread(ContainerListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		while (activity.threadStopped == false) {
			try {
				MobclickAgent.onEventBegin(activity, "获取柜单列表");

				// 取得柜单数据
				activity.checkTruckNo();

			} catch (Exception e) {
				new CrashLogger("ContainerListThread---ContainerListThread",
						activity, e);
				// 失败时发送失败消息
				activity.handler.sendEmptyMessage(0);

			} finally {
				MobclickAgent.onEventEnd(activity, "获取柜单列表");
				activity.threadStopped = true;
			}
		}
	}
}
