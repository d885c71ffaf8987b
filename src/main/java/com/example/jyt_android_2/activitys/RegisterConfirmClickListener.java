/*
 * Handles the register confirm button: validateForm checks the fields in order and stops at the
 * first failure, and only a fully valid form shows the loading dialog and starts a new
 * RegisterThread.
 */
package com.example.jyt_android_2.activitys;

import android.view.View;

import com.example.jyt_android_2.R;
import com.example.jyt_android_2.backstage.threads.register.RegisterThread;
import com.example.jyt_android_2.backstage.toast.ErrorToast;
import com.velberia.control.util.StringManage;

public class RegisterConfirmClickListener implements View.OnClickListener {

	final RegisterActivity activity;

	protected RegisterConfirmClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	/**
	 * 注册时输入验证
	 */
	private boolean validateForm() {
		// Each failure shows one message through activity.showMessage, except an empty phone,
		// which only constructs an ErrorToast; flag stays false in every failing case.
		boolean flag = false;

		if (StringManage.isEmpty(activity.userNameEdit.getText().toString())) {
			activity.showMessage(R.string.validate_truck, "提示");
			activity.userNameEdit.requestFocus();
		} else if (StringManage.isEmpty(activity.phoneEdit.getText().toString())) {
			// 手机
			ErrorToast toast = new ErrorToast(
					activity,
					R.string.register_validate_userId);
		} else if (activity.phoneEdit.getText().toString().length() != 11) {
			// Only the character count is checked: a 10-character entry fails, and any 11
			// characters pass.
			activity.showMessage(R.string.validate_phone, "手机号码格式错误");
		} else if (StringManage.isEmpty(activity.passwordEdit.getText()
				.toString())) {
			activity.showMessage(R.string.register_validate_password, "密码为空");
		} else if (StringManage
				.isEmpty(activity.rePasswordEdit.getText().toString())) {
			activity.showMessage(R.string.register_validate_re_password,
					"确认密码为空");
		} else if (!activity.rePasswordEdit.getText().toString()
				.equals(activity.passwordEdit.getText().toString())) {
			// equals compares the texts exactly without trimming, so a trailing space makes the
			// two passwords differ.
			activity.showMessage(R.string.register_validate_no_re_password, "提示");
		} else {
			flag = true;
		}
		return flag;
	}

	/**
	 * The thread is stored on the activity so onDestroy can remove it from the handler. threadStopped
	 * is reset before it starts.
	 */
	public void onClick(View v) {

		if (validateForm()) {
			activity.loadingDialog.show(activity);
			activity.loadingDialog.setTip(activity.getResources().getString(
					R.string.registering));
			activity.threadStopped = false;
			activity.registerThread = new RegisterThread(activity);
			activity.registerThread.start();
		}
	}
}
