/*
 * Listens to the postpone button of the update dialog; it only cancels the dialog and leaves the
 * handler unused.
 */
package com.example.jyt_android_2.backstage.login;

import android.content.DialogInterface;

class LoginCancelListener implements DialogInterface.OnClickListener {
	
	final LoginHandler handler;
	
	LoginCancelListener(LoginHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
	
}
