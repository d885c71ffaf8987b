/*
 * Runs the container-page login in the background. It builds a ContainerService on the activity
 * and queries it with the stored accredit id and truck number. It then sends the result to the
 * activity's messageHandler as an empty message, turning 1000 into 6000. Because the finally block
 * sets threadStopped, the loop body runs at most once per start, and not at all if the flag is
 * already set.
 */
package com.example.jyt_android_2.backstage.threads.container;

import com.example.jyt_android_2.activitys.ContainerShortActivity;
import com.example.jyt_android_2.backstage.logs.CrashLogger;
import com.example.jyt_android_2.container.ContainerService;
import com.velberia.control.util.StringManage;
import com.umeng.analytics.MobclickAgent;

/**
 * 报柜页面登录的线程处理类
 */
public class ContainerLoginThread extends Thread {
	
	public ContainerShortActivity activity;
	
	public ContainerLoginThread(ContainerShortActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		while (!activity.threadStopped) {
			try {
				MobclickAgent.onEventBegin(activity, "登录...");
				activity.submitter = new ContainerService(activity);
				String truckNo = activity.preferences.getString("et_truckNo", "");
				// 含有多字节字符时去掉首个字符
				if (!StringManage.isEmpty(truckNo) && (truckNo.getBytes().length != truckNo.length())) {
					// Example with UTF-8 as default charset: "粤B1234" has 6 chars but 8 bytes, so
					// it becomes "B1234".
					truckNo = truckNo.substring(1, truckNo.length());
				}
				int status = activity.submitter.selectContainer(activity.preferences.getString("et_accreditId", ""), truckNo);
				// 返回1000时发送6000消息
				if (status == 1000) {
					activity.messageHandler.sendEmptyMessage(6000);
					return;
				}
				// 否则直接发送返回码
				activity.messageHandler.sendEmptyMessage(status);
			} catch (Exception e) {
				new CrashLogger("ContainerShortActivity--LoginThread", activity, e);
				activity.messageHandler.sendEmptyMessage(0);
			} finally {
				MobclickAgent.onEventEnd(activity, "登录...");
				activity.threadStopped = true;
			}
		}
	}
}
