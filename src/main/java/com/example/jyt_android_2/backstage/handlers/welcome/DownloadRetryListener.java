/*
 * Dialog button listener that restarts the update package download through the welcome activity's
 * update checker whenever it is clicked, whatever button index it reports.
 */
package com.example.jyt_android_2.backstage.handlers.welcome;

import android.content.DialogInterface;

/**
 * 重试下载监听
 */
class DownloadRetryListener implements DialogInterface.OnClickListener{
	
	final WelcomeHandler handler;
	DownloadRetryListener(WelcomeHandler handler){
		this.handler=handler;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {		    		
		handler.activity.updateChecker.downloadPackage();
	}
}
