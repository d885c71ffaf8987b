/*
 * Turns the result codes of a container report from ContainerListToActivity into feedback for the
 * user. Codes 1000, 1001 and 1108 to 1111 show a one-button message dialog whose confirm listener
 * cancels it, and on success also finishes the activity. Codes 0, 1100 and 1101 show an error
 * toast. The loading dialog is dismissed after any code.
 */
package com.example.jyt_android_2.backstage.message;

import android.os.Handler;
import android.os.Message;

import com.example.jyt_android_2.R;
import com.example.jyt_android_2.activitys.ContainerListToActivity;
import com.example.jyt_android_2.backstage.dialog.DialogBuilder;
import com.example.jyt_android_2.backstage.toast.ErrorToast;

public class ContainerListToHandler extends Handler {
	public ContainerListToActivity activity;

	public ContainerListToHandler(ContainerListToActivity activity) {
		this.activity = activity;
	}

	/**
	 * finishOnConfirm decides whether confirming also finishes the activity; only code 1000 passes true.
	 */
	public void showMessage(String message, String title, boolean finishOnConfirm) {
		// A new builder and dialog are made for each message, so earlier dialogs are not reused.
		DialogBuilder dialog = new DialogBuilder(activity);
		dialog.setMessage(message);
		dialog.setTitle(title);
		dialog.setPositiveButton(R.string.exit_system_positive,
				new ContainerListToConfirmListener(this,finishOnConfirm));
		dialog.create().show();
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1000:
			showMessage("恭喜您报柜成功", "报柜成功",true);
			break;
		case 1001:
			showMessage("公司代码错误或者该公司未开通短信功能", "报柜失败",false);
			break;
		case 1108:
			showMessage(
					"派车单号不存在，请查找派车单上类似\"14060001\"的号码，或者扫描派车单右上方的二维码直接扫入派车单号",
					"报柜失败",false);
			break;
		case 1109:
			showMessage("柜号已存在", "报柜失败",false);
			break;
		case 1110:
			showMessage("短信格式错误", "报柜失败",false);
			break;
		case 1111:
			showMessage("柜号格式错误", "报柜失败",false);
			break;
		case 0:
			new ErrorToast(activity, R.string.axis_exception_error);
			break;
		case 1100:
			new ErrorToast(activity, R.string.axis_exception_server_time_out);
			break;
		case 1101:
			new ErrorToast(activity, R.string.axis_exception_net_state);
			break;
		}
		// This dismissal also runs on success, before the user confirms the dialog that finishes
		// the activity.
		activity.loadingDialog.dismiss();
	};
}
