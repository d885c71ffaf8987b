/*
 * Reacts on the main thread to messages from startup work: update checking, package download and
 * automatic login. Codes 2 to 4 drive the download progress dialog. Code 1 chooses between
 * returning to login and starting an automatic login thread. 1000 saves the web address and opens
 * the main container screen. The remaining codes mostly show a toast and go back to the login
 * screen. Each screen switch starts the target, finishes the welcome activity through the activity
 * stack and then sets the right-to-left animation.
 */
package com.example.jyt_android_2.backstage.handlers.welcome;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.example.jyt_android_2.R;
import com.example.jyt_android_2.activitys.ContainerShortActivity;
import com.example.jyt_android_2.activitys.LoginActivity;
import com.example.jyt_android_2.activitys.WelComeActivity;
import com.example.jyt_android_2.backstage.dialog.AlertHelper;
import com.example.jyt_android_2.backstage.stacks.ActivityStack;
import com.example.jyt_android_2.backstage.threads.welcome.WelcomeLoginThread;
import com.example.jyt_android_2.backstage.toast.ErrorToast;

/**
 * 启动Welcome的Handler
 */
public class WelcomeHandler extends Handler {

	public WelComeActivity activity;

	public WelcomeHandler(WelComeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Reused by the cases that build their intent in several steps; stays null for codes that
		// open no page this way.
		Intent openMainPage = null;
		switch (msg.what) {
		// 请求超时
		case 0:
			new ErrorToast(activity,R.string.axis_exception_server_time_out);
			activity.startActivity(new Intent(activity, LoginActivity.class));
			ActivityStack.getInstance().finishActivity(activity);
			activity.overridePendingTransition(R.anim.anim_in_righttoleft_alpha,
					R.anim.anim_out_righttoleft_alpha);
			break;
		case 1:
			// When the update checker reports a newer version, login is skipped: the method
			// returns at once and the login screen opens after 300 ms.
			if(activity.updateChecker.hasNewVersion){	
				postDelayed(new ReturnToLoginTask(this), 300);
				return;
			}	
			
			// Automatic login runs only when the saved "loginRePass" flag is true, and it defaults
			// to false when absent. threadStopped is cleared before a new WelcomeLoginThread is
			// kept on splashTask and started.
			if(activity.preferences.getBoolean("loginRePass", false)){
				activity.threadStopped=false;
				activity.splashTask = new WelcomeLoginThread(activity);
				activity.splashTask.start();
			}else{				
				postDelayed(new ReturnToLoginRetryTask(this), 300);
			}
			break;
		case 2:// 更新下载进度
			// Progress is applied only while the dialog exists and is showing, so late download
			// messages cannot reach a null or closed dialog.
			if(activity.progressDialog!=null &&activity.progressDialog.isShowing()){
				activity.progressDialog.setProgress(activity.updateChecker.progress);				
			}
			break;
		case 3://下载文件出错
			if(activity.progressDialog!=null &&activity.progressDialog.isShowing()){
				activity.progressDialog.dismiss();				
			}
			
			// The retry button restarts the download through DownloadRetryListener; the other
			// button is given no listener.
			AlertHelper.showDialogRes(activity, R.string.dialog_error_title, R.string.dialog_downfailed_msg,
					R.string.dialog_downfailed_btndown,new DownloadRetryListener(this),R.string.dialog_downfailed_btnnext,null);
			break;
		case 4:// 重新下载
			if(activity.progressDialog!=null &&activity.progressDialog.isShowing()){
				activity.progressDialog.dismiss();				
			}
			
			activity.updateChecker.downloadPackage();
			break;
		case 1000:
			// Any failure while saving webUrl, such as a value that is not a String, is swallowed,
			// so the main screen still opens.
			try {
				activity.editor = activity.preferences.edit();
				activity.editor.putString("webUrl", (String) activity.valueMap
						.get("webUrl"));
				activity.editor.commit();
			} catch (Exception e) {
			}

			openMainPage = new Intent();
			openMainPage.setClass(activity, ContainerShortActivity.class);
			activity.startActivity(openMainPage);
			activity.getActivityStack().finishActivity(activity);
			activity.overridePendingTransition(R.anim.anim_in_righttoleft_alpha,
					R.anim.anim_out_righttoleft_alpha);// 动画
			break;	 
		case 1001:
			openMainPage = new Intent(activity,LoginActivity.class);
			// No toast here; instead the code reaches the login screen as the "Error" extra with
			// value 1001.
			openMainPage.putExtra("Error", 1001);
			activity.startActivity(openMainPage);
			ActivityStack.getInstance().finishActivity(activity);
			activity.overridePendingTransition(R.anim.anim_in_righttoleft_alpha,
					R.anim.anim_out_righttoleft_alpha);
			break;		
		case 1002:
			new ErrorToast(activity,R.string.axis_exception_user_id);
			activity.startActivity(new Intent(activity, LoginActivity.class));
			ActivityStack.getInstance().finishActivity(activity);
			activity.overridePendingTransition(R.anim.anim_in_righttoleft_alpha,
					R.anim.anim_out_righttoleft_alpha);
			break;
		case 1003:
			new ErrorToast(activity,R.string.axis_exception_password);
			openMainPage = new Intent();
			openMainPage.setClass(activity, LoginActivity.class);
			activity.startActivity(openMainPage);

			activity.getActivityStack().finishActivity(activity);
			activity.overridePendingTransition(R.anim.anim_in_righttoleft_alpha,
					R.anim.anim_out_righttoleft_alpha);// 动画
			break;
		case 1004:
			new ErrorToast(activity,R.string.axis_exception_inactflag);
			activity.startActivity(new Intent(activity, LoginActivity.class));
			ActivityStack.getInstance().finishActivity(activity);
			activity.overridePendingTransition(R.anim.anim_in_righttoleft_alpha,
					R.anim.anim_out_righttoleft_alpha);
			break;
		case 1100:
			new ErrorToast(activity,R.string.axis_exception_server_time_out);
			activity.startActivity(new Intent(activity, LoginActivity.class));
			ActivityStack.getInstance().finishActivity(activity);
			activity.overridePendingTransition(R.anim.anim_in_righttoleft_alpha,
					R.anim.anim_out_righttoleft_alpha);
			break;
		case 1101:
			new ErrorToast(activity,R.string.axis_exception_net_state);
			activity.startActivity(new Intent(activity, LoginActivity.class));
			ActivityStack.getInstance().finishActivity(activity);
			activity.overridePendingTransition(R.anim.anim_in_righttoleft_alpha,
					R.anim.anim_out_righttoleft_alpha);
			break;
		}
	}
}
