package com.umeng.common;

import android.util.Log;

/**
 * Stand-in for the Umeng log helper.
 */
public class LogHelper {

	public static void log(String tag, String msg) {
		Log.i(tag, msg);
	}
}
