/*
 * Handles the dialog's negative button by dismissing the dialog and posting a status-bar
 * notification whose tap opens the system wireless settings. The context passed in by
 * NetStateReceiver supplies the notification service, the string resources and the PendingIntent.
 */
package com.example.jyt_android_2.backstage.receivers;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.example.jyt_android_2.R;

/**
 * 发出无线设置通知的事件监听类
 */
class NotificationSettingsListener implements android.content.DialogInterface.OnClickListener {

	private final Context context;
	
	final NetStateReceiver receiver;
	
	NotificationSettingsListener(NetStateReceiver receiver, Context context) {
		this.receiver = receiver;
		this.context = context;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// 通知管理器
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// 创建一个Notification对象
		Notification notification = new Notification();
		// With FLAG_AUTO_CANCEL the notification clears itself once tapped.
		notification.icon = android.R.drawable.ic_notification_overlay;
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		// 创建点击消息时候的Intent
		Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
		// The notification is posted below under the fixed id 1, so a later click replaces one
		// still shown instead of adding another.
		notification.setLatestEventInfo(context, context.getResources().getString(R.string.net_work_state), context.getResources().getString(R.string.net_work_notification), pendingIntent);
		// 通过通知管理器来发通知
		manager.notify(1, notification);
	}
}
