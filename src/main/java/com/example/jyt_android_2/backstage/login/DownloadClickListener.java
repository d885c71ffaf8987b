package com.example.jyt_android_2.backstage.login;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.example.jyt_android_2.R;

class DownloadClickListener implements DialogInterface.OnClickListener {
	
	final LoginHandler handler;
	
	DownloadClickListener(LoginHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.activity.downloadDialog = new ProgressDialog(handler.activity);
		handler.activity.downloadDialog.setMessage(handler.activity.getText(R.string.dialog_downloading_msg));
		handler.activity.downloadDialog.setIndeterminate(false);
		handler.activity.downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		handler.activity.downloadDialog.setMax(100);
		handler.activity.downloadDialog.setProgress(0);
		handler.activity.downloadDialog.show();
		handler.activity.updateManager.startDownload();
		dialog.cancel();
	}
	
}
