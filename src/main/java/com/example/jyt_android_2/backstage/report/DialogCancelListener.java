/*
 * Listens to the button of the container-report result dialogs; it only cancels the dialog and
 * leaves the handler unused.
 */
package com.example.jyt_android_2.backstage.report;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
	
	final ContainerShortHandler handler;
	
	DialogCancelListener(ContainerShortHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
	
}
