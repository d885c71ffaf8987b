/*
 * Handles the update button of the new-version dialog: it builds a horizontal progress dialog on
 * the login activity, then starts the package download and closes the prompt.
 */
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
		// The progress dialog is stored on the activity so that later progress messages and the
		// retry listener can reach it.
		handler.activity.progressDialog = new ProgressDialog(handler.activity);
		handler.activity.progressDialog.setMessage(handler.activity.getText(R.string.dialog_downloading_msg));
		handler.activity.progressDialog.setIndeterminate(false);
		handler.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		handler.activity.progressDialog.setMax(100);
		handler.activity.progressDialog.setProgress(0);
		handler.activity.progressDialog.show();
		handler.activity.updateManager.downloadPackage();
		dialog.cancel();
	}
	
}
