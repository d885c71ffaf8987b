/*
 * Loads the container history in the background and forwards the status of the activity's
 * historyResult to its handler as an empty message, or 0 on any exception. The loop makes one
 * pass, since finally sets threadStopped.
 */
package com.example.jyt_android_2.backstage.threads.history;

import com.example.jyt_android_2.activitys.ContainerHistoryActivity;
import com.example.jyt_android_2.backstage.logs.CrashLogger;
import com.umeng.analytics.MobclickAgent;

/**
 * 报柜记录的线程处理类
 */
public class ContainerHistoryThread extends Thread {

	public ContainerHistoryActivity activity;
	
	public ContainerHistoryThread(ContainerHistoryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		while (!activity.threadStopped) {
			try {
				MobclickAgent.onEventBegin(activity, "报柜记录");
				// The status is read only after queryHistory returns, so it reflects this query.
				activity.queryHistory();
				// 发送结果码
				activity.handler.sendEmptyMessage(activity.historyResult.getStatus());
			} catch (Exception e) {
				new CrashLogger("ContainerHistoryThread---ContainerHistoryThread", activity, e);
				activity.handler.sendEmptyMessage(0);
			} finally {
				MobclickAgent.onEventEnd(activity, "报柜记录");
				activity.threadStopped = true;
			}
		}
	}
}
