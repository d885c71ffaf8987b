/*
 * Umeng's agent instead records these events for its analytics service.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Umeng analytics agent: each call is only logged, nothing is sent anywhere.
 */
public class MobclickAgent {

	private static final String TAG = "MobclickAgent";

	public static void onEvent(Context context, String event) {
		Log.d(TAG, "event " + event);
	}

	public static void onEventBegin(Context context, String event) {
		Log.d(TAG, "begin " + event);
	}

	public static void onEventEnd(Context context, String event) {
		Log.d(TAG, "end " + event);
	}

	public static void updateOnlineConfig(Context context) {
		Log.d(TAG, "updateOnlineConfig");
	}
}
