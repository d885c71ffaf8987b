/*
 * Logs the driver in from the background. It joins the selected plate prefix with the typed truck
 * number, sends that with the phone number through LoginService, and reports the JSON "code" to
 * the activity's handler, or 0 on any exception. On success it also stores the driver's phone in
 * preferences. The finally block sets threadStopped, so the loop makes a single pass.
 */
package com.example.jyt_android_2.backstage.threads.login;

import com.example.jyt_android_2.activitys.LoginActivity;
import com.example.jyt_android_2.backstage.logs.CrashLogger;
import com.example.jyt_android_2.login.LoginService;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 登录页面登录的线程处理类
 */
public class LoginThread extends Thread {
	
	public LoginActivity activity;
	
	public LoginThread(LoginActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		while (!activity.threadStopped) {
			String response = null;
			try {
				MobclickAgent.onEventBegin(activity, "登录...");
				activity.loginService = new LoginService(activity);
				String plateString = (String) activity.plateList.get(activity.plateSpinner.getSelectedItemPosition());
				// The placeholder "无" adds nothing, so only the typed truck number is sent.
				if (plateString.equals("无")) {
					plateString = "";
				}
				response = activity.loginService.login(plateString + (activity.truckNoEdit.getText().toString()), activity.phoneNoEdit.getText().toString());
				// 解析返回数据
				JSONObject json = new JSONObject(response);
				int status = json.getInt("code");
				// 登录成功
				if (status == 1000) {
					// 保存驾驶员电话
					JSONArray jsonArray = json.getJSONArray("user");
					String driverPhone;
					if (jsonArray.length() > 0) {
						JSONObject objectUserList = (JSONObject) jsonArray.get(0);
						driverPhone = objectUserList.getString("mobileTelephone");
						activity.editor = activity.preferences.edit();
						activity.editor.putString("et_driverPhone", driverPhone);
						activity.editor.commit();
					}
				}
				activity.handler.sendEmptyMessage(status);
			} catch (Exception e) {
				new CrashLogger("LoginActivity--LoginThread", activity, e);
				activity.handler.sendEmptyMessage(0);
			} finally {
				MobclickAgent.onEventEnd(activity, "登录...");
				activity.threadStopped = true;
			}
		}
	}
}
