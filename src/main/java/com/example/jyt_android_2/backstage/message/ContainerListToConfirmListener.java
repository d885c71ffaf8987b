package com.example.jyt_android_2.backstage.message;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class ContainerListToConfirmListener implements OnClickListener {
	final ContainerListToHandler containerListToHandler;
	private final boolean finishOnConfirm;

	ContainerListToConfirmListener(
			ContainerListToHandler containerListToHandler,boolean finishOnConfirm) {
		this.containerListToHandler = containerListToHandler;
		this.finishOnConfirm = finishOnConfirm;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog is closed first. The activity is then finished through its activity stack
		// only when finishOnConfirm is true; otherwise it stays open.
		dialog.cancel();
		if (finishOnConfirm) {
			containerListToHandler.activity.getActivityStack().finishActivity(
					containerListToHandler.activity);
		}
	}
}
