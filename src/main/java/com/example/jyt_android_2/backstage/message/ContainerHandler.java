/*
 * Receives the result codes of a container report on the handler's thread and updates
 * ContainerActivity. Success and the failure codes 1108 to 1111 first save the form fields to
 * preferences and then show a message dialog. Code 1001 shows a dialog without saving, and codes
 * 0, 1100 and 1101 show an error toast. Whatever the code, the activity's loading dialog is
 * dismissed afterwards.
 */
package com.example.jyt_android_2.backstage.message;

import android.content.SharedPreferences.Editor;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.jyt_android_2.R;
import com.example.jyt_android_2.activitys.ContainerActivity;
import com.example.jyt_android_2.backstage.dialog.DialogBuilder;
import com.example.jyt_android_2.backstage.toast.ErrorToast;

public class ContainerHandler extends Handler {
	public ContainerActivity activity;

	public ContainerHandler(ContainerActivity activity) {
		this.activity = activity;
	}

	// 保存历史
	public void saveHistory() {
		Editor editor = activity.preferences.edit();
		// The prefix is accreditId plus busiId, so "A1" and "B2" give "A1B2". With container
		// number "C3", the history key stores "A1B2C3", and otherHistory uses the other container
		// number instead. commit() writes synchronously on this thread.
		String history = activity.accreditIdInput.getText().toString()
				+ activity.busiIdInput.getText().toString();
		editor.putString("history", history
				+ activity.containerNoInput.getText().toString());
		editor.putString("otherHistory", history
				+ activity.otherContainerNoInput.getText().toString());
		editor.putString("et_accreditId", activity.accreditIdInput.getText()
				.toString());
		editor.putString("et_driverPhone", activity.driverPhoneInput.getText()
				.toString());
		editor.commit();
	}

	public void showMessage(String message, String title) {
		DialogBuilder dialog = new DialogBuilder(activity);
		dialog.setMessage(message);
		dialog.setTitle(title);
		dialog.setPositiveButton(R.string.exit_system_positive,
				new ContainerCancelListener(this));
		dialog.create().show();
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1000:
			this.saveHistory();
			showMessage("恭喜您报柜成功", "报柜成功");
			activity.historyButton.setVisibility(View.VISIBLE);
			break;
		case 1001:
			showMessage("公司代码错误或者该公司未开通短信功能", "报柜失败");
			break;
		case 1108:
			this.saveHistory();
			showMessage(
					"派车单号不存在，请查找派车单上类似\"14060001\"的号码，或者扫描派车单右上方的二维码直接扫入派车单号",
					"报柜失败");
			break;
		case 1109:
			this.saveHistory();
			showMessage("柜号已存在", "报柜失败");
			break;
		case 1110:
			this.saveHistory();
			showMessage("短信格式错误", "报柜失败");
			break;
		case 1111:
			this.saveHistory();
			showMessage("柜号格式错误", "报柜失败");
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
		// This runs after every case, including codes that match none, so the loading dialog is
		// closed for any code.
		activity.loadingDialog.dismiss();
	};

}
