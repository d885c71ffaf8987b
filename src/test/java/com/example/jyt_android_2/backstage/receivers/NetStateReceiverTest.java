/*
 * Sends the app the connectivity broadcast, with mobile and Wi-Fi both marked connected or both
 * disconnected, and checks the dialog the receiver shows. With no network, the dialog's positive
 * button opens wireless settings and its negative button posts a notification. With a network, no
 * dialog appears. The main looper is idled after each broadcast and each click so the queued
 * receiver and click handlers run before the assertions.
 */
package com.example.jyt_android_2.backstage.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import com.example.jyt_android_2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetStateReceiverTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private AlertDialog broadcast(boolean connected) {
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Both network types get the same state, so the receiver sees the same answer whichever
		// type it asks about.
		for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI }) {
			shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
					connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
					connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
		}
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		// getLatestAlertDialog gives null when no dialog has been shown, and
		// withANetworkNothingShows relies on that.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void withoutANetworkTheDialogOffersSettingsOrANotification() {
		AlertDialog dialog = broadcast(false);
		assertEquals(app.getString(R.string.net_work_message), shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

		// A second broadcast raises a new dialog; its negative button must leave exactly one
		// notification posted.
		broadcast(false).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(notifications).getAllNotifications().size());
	}

	@Test
	public void withANetworkNothingShows() {
		assertNull(broadcast(true));
	}
}
