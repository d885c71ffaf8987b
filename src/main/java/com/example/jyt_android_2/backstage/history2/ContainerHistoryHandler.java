/*
 * Turns the result code of a container-history query into UI changes on the activity it holds,
 * reading the query result and list view from that activity's public fields. Every message ends by
 * dismissing the activity's loading dialog, so the dialog must exist before any message is posted.
 */
package com.example.jyt_android_2.backstage.history2;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.jyt_android_2.R;
import com.example.jyt_android_2.activitys.ContainerHistoryActivity;
import com.example.jyt_android_2.backstage.history.ContainerHistoryAdapter;
import com.example.jyt_android_2.backstage.toast.ErrorToast;

/**
 * description:查询历史柜号状态消息处理器
 */
public class ContainerHistoryHandler extends Handler {

	public ContainerHistoryActivity activity;
	
	public ContainerHistoryHandler(ContainerHistoryActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0://出现异常
			new ErrorToast(activity, R.string.axis_exception_error);
			break;
		case 1000:
			// With no messages, the result layout is shown and no adapter is built.
			if (activity.historyResult.getMessages().size()==0) {
				activity.resultLayout.setVisibility(View.VISIBLE);
			}
			else {
				activity.historyAdapter = new ContainerHistoryAdapter(activity);
				activity.historyListView.setAdapter(activity.historyAdapter);
				activity.historyAdapter.notifyDataSetChanged();
			}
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
