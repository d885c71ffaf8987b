/*
 * Button listener for ContainerListHandler's message dialogs. Any click cancels, and so closes,
 * the dialog and does nothing else.
 */
package com.example.jyt_android_2.backstage.message;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class ContainerListCancelListener implements OnClickListener {
	final ContainerListHandler containerListHandler;

	ContainerListCancelListener(ContainerListHandler containerListHandler) {
		this.containerListHandler = containerListHandler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
