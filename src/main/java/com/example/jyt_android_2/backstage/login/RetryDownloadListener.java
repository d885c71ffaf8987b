/*
 * Handles the retry button of the download-failed dialog: it resets the activity's existing
 * progress dialog to zero, shows it again and restarts the download.
 */
package com.example.jyt_android_2.backstage.login;

import android.content.DialogInterface;

class RetryDownloadListener implements DialogInterface.OnClickListener {
	
	final LoginHandler handler;
	
	RetryDownloadListener(LoginHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.activity.progressDialog.setProgress(0);
		handler.activity.progressDialog.show();
		handler.activity.updateManager.downloadPackage();
	}
	
}
