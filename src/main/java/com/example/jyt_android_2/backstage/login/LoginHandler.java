/*
 * Drives the login screen from posted messages: codes 1 to 4 cover the in-app update flow (offer,
 * progress, failure, install), code 1000 stores the login fields and opens the container-report
 * screen, and other codes show errors. State is shared through the login activity's public fields,
 * such as its preferences, update manager and progress dialog. The update listeners in this
 * package reach back through the handler's activity field, and every message ends by dismissing
 * the loading dialog.
 */
package com.example.jyt_android_2.backstage.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.example.jyt_android_2.R;
import com.example.jyt_android_2.activitys.ContainerShortActivity;
import com.example.jyt_android_2.activitys.LoginActivity;
import com.example.jyt_android_2.backstage.dialog.AlertHelper;
import com.example.jyt_android_2.backstage.dialog.DialogBuilder;
import com.example.jyt_android_2.backstage.toast.ErrorToast;

/**
 * description:登录消息处理器
 */
public class LoginHandler extends Handler {

	public LoginActivity activity;
	
	public LoginHandler(LoginActivity activity) {
		this.activity=activity;
		
	}
	
	@Override
	public void handleMessage(Message msg) {
		DialogBuilder dialog = null;
		switch (msg.what) {
		
			case 0://出现异常
				new ErrorToast(activity, R.string.axis_exception_error);
				break;
			case 1://版本更新对话框
				// The offer is shown only when the update manager has flagged a newer version;
				// otherwise message 1 does nothing.
				if (activity.updateManager.hasNewVersion) {
					dialog = new DialogBuilder(activity);
					// Each 【 in the release note gets a line break before it, so "【A】x【B】y"
					// becomes "\n【A】x\n【B】y", one item per line.
					String version = activity.getString(R.string.dialog_update_content) + activity.updateManager.releaseNote.replace("【", "\n【");
					dialog.setMessage(version);
					dialog.setTitle(activity.getText(R.string.dialog_update_title).toString());
					dialog.setPositiveButton(activity.getText(R.string.dialog_update_btnupdate).toString(), new DownloadClickListener(this));
					dialog.setNegativeButton(activity.getText(R.string.dialog_update_btnnext).toString(), new LoginCancelListener(this));
					dialog.create().show();
				}
				break;
			case 2://更新进度条
				// Progress is applied only while the dialog is visible, so updates that arrive
				// after it closes are ignored.
				if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
					activity.progressDialog.setProgress(activity.updateManager.progress);
				}
				break;
			case 3://下载出现异常对话框
				if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
					activity.progressDialog.dismiss();
				}
				// The retry button reuses the existing progress dialog; the second button has no
				// listener.
				AlertHelper.showDialogRes(activity, R.string.dialog_error_title, R.string.dialog_downfailed_msg, 
					R.string.dialog_downfailed_btndown, new RetryDownloadListener(this), R.string.dialog_downfailed_btnnext, null);
				break;
			case 4://重置各初始化版本号
				// All three stored init versions are reset to zero before the new package is
				// installed.
				activity.editor = activity.preferences.edit();
				activity.editor.putInt("init_version", 0);
				activity.editor.putInt("login_init_version", 0);
				activity.editor.putInt("advanced_init_version", 0);
				activity.editor.commit();
				if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
					activity.progressDialog.dismiss();
				}
				activity.updateManager.installPackage(activity.updateManager.packageName);
				break;
			case 1000://登录成功
				activity.editor = activity.preferences.edit();
				activity.editor.putString("et_accreditId", activity.accreditIdEdit.getText().toString());
				// The stored truck number is the selected plate prefix joined directly to the
				// typed number.
				activity.editor.putString("et_truckNo", activity.plateList.get(activity.plateSpinner.getSelectedItemPosition()) + activity.truckNoEdit.getText().toString());
				// The password is kept only when the remember box is checked; otherwise any stored
				// one is removed.
				if (activity.rePassCheckBox.isChecked()) {
					activity.editor.putString("et_password", activity.phoneNoEdit.getText().toString());
					activity.editor.putBoolean("loginRePass", true);
				}
				else {
					activity.editor.remove("et_password");
					activity.editor.putBoolean("loginRePass", false);
				}
				// Any failure while reading webUrl is ignored, so the rest of the login still
				// commits.
				try {
					activity.editor.putString("webUrl", (String)activity.valueMap.get("webUrl"));
				} catch (Exception e) {
				}
				activity.editor.commit();
				activity.loadingDialog.dismiss();
				Intent intent = new Intent();
				intent.setClass(activity, ContainerShortActivity.class);
				activity.startActivity(intent);
				activity.getActivityStack().finishActivity(activity);
				activity.overridePendingTransition(R.anim.anim_in_righttoleft_alpha, R.anim.anim_out_righttoleft_alpha);
				break;
			case 1001://公司代码错误
				dialog = new DialogBuilder(activity);
				dialog.setMessage(R.string.axis_exception_accredit);
				dialog.setTitle("公司代码错误");
				dialog.setPositiveButton(R.string.ok, new AccreditErrorListener(this));
				dialog.create().show();
				break;
			case 1002://操作员代码错误
				new ErrorToast(activity, R.string.axis_exception_user_id);
				break;
			case 1003://登录密码错误
				new ErrorToast(activity, R.string.axis_exception_password);
				break;
			case 1004:
				new ErrorToast(activity, R.string.axis_exception_inactflag);
				break;
			case 1100://服务器超时
				new ErrorToast(activity, R.string.axis_exception_server_time_out);
				activity.loadingDialog.dismiss();
				break;
			case 1101://网络状态不良
				new ErrorToast(activity, R.string.axis_exception_net_state);
				activity.loadingDialog.dismiss();
				break;
			default:
				break;
		}
		activity.loadingDialog.dismiss();
	}
	
}
