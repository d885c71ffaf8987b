/*
 * Turns result codes posted by the registration work into feedback on the main thread. Each known
 * code shows a toast. Code 1000 also stores the entered password and full truck number in the
 * activity's preferences, returns the truck number to the login screen as the activity result and
 * closes the register screen. Whatever the code, including unknown ones, the loading dialog is
 * dismissed afterwards, so senders never have to close it themselves.
 */
package com.example.jyt_android_2.backstage.handlers.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.example.jyt_android_2.R;
import com.example.jyt_android_2.activitys.LoginActivity;
import com.example.jyt_android_2.activitys.RegisterActivity;
import com.example.jyt_android_2.backstage.toast.ErrorToast;

/**
 * 注册主类的Handler
 */

public class RegisterHandler extends Handler {
	public RegisterActivity activity;
	
	public RegisterHandler(RegisterActivity activity){
		super();
		this.activity=activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			new ErrorToast(activity,R.string.axis_exception_error);
			break;
		case 1000:
			/**
			 * 当注册成功的时候把帐号密码编辑框上的内容保存起来,此为实现注册完成之后登录时候直接填入帐号密码
			 */
			new ErrorToast(activity,R.string.axis_exception_register_success);
			
			// The editor is kept on the activity's shared field, and commit writes synchronously,
			// so the values are stored before the screen finishes.
			activity.editor=activity.preferences.edit();
			activity.editor.putString("et_password", activity.passwordEdit.getText()
					.toString());
			// The truck number is the plate prefix at the spinner's selected index joined to the
			// typed user name, with no separator; the same string is built again for the intent
			// extra below.
			activity.editor.putString("et_truckNo", activity.plateList
					.get(activity.plateSpinner.getSelectedItemPosition())
					+ activity.userNameEdit.getText().toString());
			activity.editor.commit();
			
			Intent registerSuccessIntent = new Intent();
			registerSuccessIntent.putExtra("truckNo", activity.plateList
					.get(activity.plateSpinner.getSelectedItemPosition())
					+ activity.userNameEdit.getText().toString());
			registerSuccessIntent.setClass(activity, LoginActivity.class);
			// The result must be set before the activity is finished, or the caller would not
			// receive RESULT_OK with the truck number.
			activity.setResult(Activity.RESULT_OK, registerSuccessIntent);// 回到登录界面
			activity.getActivityStack().finishActivity(activity);
			activity.overridePendingTransition(R.anim.anim_in_lefttoright_alpha,
					R.anim.anim_out_lefttoright_alpha);
			break;
		case 1001:
			new ErrorToast(activity,R.string.axis_exception_user_id);
			break;
		case 1002:
			new ErrorToast(activity,R.string.axis_exception_user_id);
			break;
		case 1003:
			new ErrorToast(activity,R.string.axis_exception_password);
			break;
		case 1004:
			new ErrorToast(activity,R.string.axis_exception_inactflag);
			break;
		case 1005:
			new ErrorToast(activity,R.string.axis_exception_register_is_exist);
			break;
		case 1100:
			new ErrorToast(activity,R.string.axis_exception_server_time_out);
			break;
		case 1101:
			new ErrorToast(activity,R.string.axis_exception_net_state);
			break;	
		}
		// 无论结果如何都关闭加载动画
		activity.loadingDialog.dismiss();
	}
}
