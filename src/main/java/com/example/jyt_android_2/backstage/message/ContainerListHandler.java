/*
 * Handles the result codes of the container-list request for ContainerListActivity on the
 * handler's thread. Success stores the request's webUrl in preferences and loads the list for the
 * requested container. Failure codes show a message dialog, and codes 0, 1100 and 1101 show a
 * toast. Unlike ContainerHandler, no form history is saved, and the loading dialog is dismissed
 * after any code.
 */
package com.example.jyt_android_2.backstage.message;

import android.os.Handler;
import android.os.Message;

import com.example.jyt_android_2.R;
import com.example.jyt_android_2.activitys.ContainerListActivity;
import com.example.jyt_android_2.backstage.dialog.DialogBuilder;
import com.example.jyt_android_2.backstage.toast.ErrorToast;

public class ContainerListHandler extends Handler {
	public ContainerListActivity activity;

	public ContainerListHandler(ContainerListActivity activity) {
		this.activity = activity;
	}

	public void showMessage(String message, String title) {
		DialogBuilder dialog = new DialogBuilder(activity);
		dialog.setMessage(message);
		dialog.setTitle(title);
		dialog.setPositiveButton(R.string.exit_system_positive,
				new ContainerListCancelListener(this));
		dialog.create().show();
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1000:
			// Any exception while storing webUrl is caught and ignored, so loadContainers below
			// still runs.
			try {
				activity.editor = activity.preferences.edit();
				activity.editor.putString("webUrl",
						(String) activity.requestParams.get("webUrl"));
				activity.editor.commit();
			} catch (Exception e) {
			}
			activity.loadContainers((String) activity.requestParams
					.get("container"));
			break;
		case 1001:
			showMessage("公司代码错误或者该公司未开通短信功能", "报柜失败");
			break;
		case 1108:
			showMessage(
					"派车单号不存在，请查找派车单上类似\"14060001\"的号码，或者扫描派车单右上方的二维码直接扫入派车单号",
					"报柜失败");
			break;
		case 1109:
			showMessage("柜号已存在", "报柜失败");
			break;
		case 1110:
			showMessage("短信格式错误", "报柜失败");
			break;
		case 1111:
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
		activity.loadingDialog.dismiss();
	};
}
