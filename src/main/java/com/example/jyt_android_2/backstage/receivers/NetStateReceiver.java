/*
 * Reacts to a broadcast by checking whether the mobile or Wi-Fi network is connected, and when
 * neither is, shows an alert dialog with two choices. The positive button hands off to
 * WirelessSettingsListener, which opens the system wireless settings, and the negative one to
 * NotificationSettingsListener, which posts a notification leading there.
 */
package com.example.jyt_android_2.backstage.receivers;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.example.jyt_android_2.R;

/**
 * 网络监听广播类
 */
public class NetStateReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		// Only the mobile and Wi-Fi types are queried, so no other network type counts as
		// connected here.
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// 手机网络和WiFi网络都没有连接到任何网络（设备不支持的网络类型为null）
		if ((mobInfo == null || !mobInfo.isConnected()) && (wifiInfo == null || !wifiInfo.isConnected())) {
			// 弹出选择框让用户选择打开设置界面或者发出通知
			new AlertDialog.Builder(context)
			.setIcon(android.R.drawable.ic_dialog_alert)
			.setTitle(R.string.net_work_title)
			.setMessage(R.string.net_work_message)
			.setPositiveButton(R.string.net_work_positive, new WirelessSettingsListener(this, context))
			.setNegativeButton(R.string.net_work_negative, new NotificationSettingsListener(this, context))
			.show();
		}
	}
}
