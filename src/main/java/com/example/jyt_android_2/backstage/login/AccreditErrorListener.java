/*
 * Listens to the button of the company-code error dialog; it only cancels the dialog and never
 * uses the stored handler.
 */
package com.example.jyt_android_2.backstage.login;

import android.content.DialogInterface;

class AccreditErrorListener implements DialogInterface.OnClickListener {
	
	final LoginHandler handler;
	
	AccreditErrorListener(LoginHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
	
}
