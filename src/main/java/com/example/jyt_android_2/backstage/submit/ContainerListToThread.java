/*
 * Background thread that runs the activity's submit step once, wrapped in an analytics event. The
 * finally block always sets threadStopped, so the loop does not repeat. A failure is written to
 * the crash log and sent as message 0 on resultHandler; success sends nothing from here.
 */
package com.example.jyt_android_2.backstage.submit;

import com.example.jyt_android_2.activitys.ContainerListToActivity;
import com.example.jyt_android_2.backstage.logs.CrashLogger;
import com.umeng.analytics.MobclickAgent;

/**
 * 提交线程,用来请求检查数据,和提交
 */
public class ContainerListToThread extends Thread {

	public ContainerListToActivity activity;

	public ContainerListToThread(ContainerListToActivity activity) {
		super();

		this.activity = activity;
	}

	@Override
	public void run() {
		while (activity.threadStopped == false) {
			try {
				MobclickAgent.onEventBegin(activity, "报柜");
				activity.submit();

			} catch (Exception e) {
				new CrashLogger("mainActivity---MainThread", activity, e);
				// 失败时发送失败消息
				activity.resultHandler.sendEmptyMessage(0);

			} finally {
				MobclickAgent.onEventEnd(activity, "报柜");
				activity.threadStopped = true;
			}
		}
	}

}
