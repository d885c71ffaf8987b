package com.umeng.common;

import android.util.Log;

/**
 * Stand-in for the Umeng log helper.
 */
public class a_2 {

	public static void b(String tag, String msg) {
		Log.i(tag, msg);
	}
}
