/*
 * Holds every open screen in one process-wide stack. AbstractActivity adds and removes screens
 * through the package-private methods, and other code finishes screens through the public ones.
 */
package com.example.jyt_android_2.backstage.stacks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 打开的页面栈，用于关闭单个页面或退出时关闭全部页面。
 */
public class ActivityStack {

	private static final ActivityStack instance = new ActivityStack();

	private final Stack<Activity> activities = new Stack<Activity>();

	public static ActivityStack getInstance() {
		return instance;
	}

	void push(Activity activity) {
		activities.push(activity);
	}

	void remove(Activity activity) {
		activities.remove(activity);
	}

	public void finishActivity(Activity activity) {
		activity.finish();
		activities.remove(activity);
	}

	/** 关闭栈中的每个页面 */
	public void clear() {
		// Iterates over a copy so that a remove reached from a finished screen cannot disturb the
		// loop.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
		activities.clear();
	}

	/** 退出：关闭该页面（不结束进程） */
	public void exit(Activity activity) {
		finishActivity(activity);
	}

	/** 与返回键相同 */
	public void back(Activity activity) {
		activity.onBackPressed();
	}
}
