/*
 * Reacts to the result of a manual order-entry submission. On success (1000) it shows a success
 * toast, returns RESULT_OK to the calling activity and finishes itself through the activity stack;
 * other codes show an error toast. The loading dialog is dismissed after every message.
 */
package com.example.jyt_android_2.backstage.orderentry2;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.example.jyt_android_2.R;
import com.example.jyt_android_2.activitys.AddOrderEntryActivity;
import com.example.jyt_android_2.backstage.toast.ErrorToast;

/**
* description:手动入柜消息处理器
*/
public class AddOrderEntryHandler extends Handler {
	
	public AddOrderEntryActivity activity;
	
	public AddOrderEntryHandler(AddOrderEntryActivity activity) {
		this.activity = activity;
		
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:// 出现异常
			new ErrorToast(activity, R.string.axis_exception_error);
			break;
		case 1000:
			new ErrorToast(activity, R.string.add_orderentry_success);
			// The result is set before finishing so that the caller receives it.
			activity.setResult(Activity.RESULT_OK);
			activity.getActivityStack().finishActivity(activity);
			break;
		case 1100:
			new ErrorToast(activity, R.string.axis_exception_server_time_out);
			break;
		case 1101:
			new ErrorToast(activity, R.string.axis_exception_net_state);
			break;
		default:
			break;
		}
		activity.loadingDialog.dismiss();
	}
	
}
