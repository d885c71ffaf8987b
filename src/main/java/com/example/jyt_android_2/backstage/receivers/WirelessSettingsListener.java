package com.example.jyt_android_2.backstage.receivers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * 跳转系统无线设置的事件监听类
 */
class WirelessSettingsListener implements android.content.DialogInterface.OnClickListener {

	private final Context context;
	
	final NetStateReceiver receiver;
	
	WirelessSettingsListener(NetStateReceiver receiver, Context context) {
		this.receiver = receiver;
		this.context = context;
	}
	
	/**
	 * Dismisses first, then opens the system wireless settings with the stored context, in a new
	 * task since a receiver's context is no activity.
	 */
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		context.startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
