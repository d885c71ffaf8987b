/*
 * Button listener for ContainerHandler's message dialogs that closes the dialog with cancel()
 * whichever button was pressed.
 */
package com.example.jyt_android_2.backstage.message;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class ContainerCancelListener implements OnClickListener {
	final ContainerHandler containerHandler;

	ContainerCancelListener(ContainerHandler containerHandler) {
		this.containerHandler = containerHandler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
