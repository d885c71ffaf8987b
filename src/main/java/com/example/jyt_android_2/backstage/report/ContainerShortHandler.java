/*
 * Handles the results of a container report and of the web-parameter fetch on the container-report
 * screen. Codes map to success or failure dialogs or to error toasts. Success and the
 * duplicate-container code also write the report key and container numbers into preferences, and
 * code 6000 stores the web URL and shows the container info. The loading dialog is dismissed after
 * every message.
 */
package com.example.jyt_android_2.backstage.report;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.jyt_android_2.R;
import com.example.jyt_android_2.activitys.ContainerShortActivity;
import com.example.jyt_android_2.backstage.dialog.DialogBuilder;
import com.example.jyt_android_2.backstage.toast.ErrorToast;

/**
 * description:短信报柜消息处理器
 */
public class ContainerShortHandler extends Handler {

	public ContainerShortActivity activity;
	
	public ContainerShortHandler(ContainerShortActivity activity) {
		this.activity=activity;
	}
	
	public void saveHistory() {
		SharedPreferences.Editor editor = activity.preferences.edit();
		// The key joins accreditId and busiId directly, then a dash and the sequence; for example,
		// A, B and 3 give AB-3, and each container number is then appended to it.
		String history = activity.containerInfo.getAccreditId() + activity.containerInfo.getBusiId() + "-" + activity.containerInfo.getSequence();
		editor.putString("history", history + activity.etContainerNo.getText().toString());
		editor.putString("otherHistory", history + activity.etOtherContainerNo.getText().toString());
		editor.commit();
	}
	
	public void showResultDialog(String content,String title) {
		DialogBuilder dialog = new DialogBuilder(activity);
		dialog.setMessage(content);
		dialog.setTitle(title);
		// The only button just cancels the dialog.
		dialog.setPositiveButton(R.string.exit_system_positive, new DialogCancelListener(this));
		dialog.create().show();
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			new ErrorToast(activity, R.string.axis_exception_error);
			break;
		case 1000:
			activity.btContainerHistory.setVisibility(View.VISIBLE);
			saveHistory();
			showResultDialog("恭喜您报柜成功", "报柜成功");
			break;
		case 1001:
			showResultDialog("公司代码错误或者该公司未开通短信功能", "报柜失败");
			break;
		case 1100:
			new ErrorToast(activity, R.string.axis_exception_server_time_out);
			break;
		case 1101:
			new ErrorToast(activity, R.string.axis_exception_net_state);
			break;
		case 1108:
			showResultDialog("派车单号不存在，请查找派车单上类似\"14060001\"的号码，或者扫描派车单右上方的二维码直接扫入派车单号", "报柜失败");
			break;
		// A container that already exists still has its history saved before the failure dialog
		// appears.
		case 1109:
			saveHistory();
			showResultDialog("柜号已存在", "报柜失败");
			break;
		case 1110:
			showResultDialog("短信格式错误", "报柜失败");
			break;
		case 1111:
			showResultDialog("柜号格式错误", "报柜失败");
			break;
		case 6000:
			try {
				activity.editor = activity.preferences.edit();
				// A failure while reading webUrl is ignored, so the container info below is still
				// shown.
				activity.editor.putString("webUrl", (String)activity.webParams.get("webUrl"));
				activity.editor.commit();
			} catch (Exception e) {
			}
			activity.showContainerInfo((String)activity.webParams.get("container"));
			break;
		default:
			break;
		}
		activity.loadingDialog.dismiss();
	}
	
}
