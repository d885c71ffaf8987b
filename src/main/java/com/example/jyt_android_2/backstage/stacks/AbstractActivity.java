/*
 * Base for the app's screens: onCreate opens the shared preferences file and pushes the screen
 * onto the ActivityStack singleton, and onDestroy removes it, so the stack tracks screens that
 * were created and not yet destroyed.
 */
package com.example.jyt_android_2.backstage.stacks;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.example.jyt_android_2.backstage.dialog.LoadingDialog;
import com.velberia.control.cryptography.DES;

/**
 * 所有页面的基类：共享的设置、加载框、线程停止标志和解密器，并把页面登记到页面栈。
 */
public abstract class AbstractActivity extends Activity {

	/** 全应用共用的设置文件 */
	public static final String PREFERENCES_NAME = "jyt";

	public SharedPreferences preferences;
	public SharedPreferences.Editor editor;
	public LoadingDialog loadingDialog = new LoadingDialog();
	/** 工作线程读取的停止标志 */
	public volatile boolean threadStopped;
	public DES decrypter = new DES();

	public ActivityStack getActivityStack() {
		return ActivityStack.getInstance();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences = getSharedPreferences(PREFERENCES_NAME, MODE_PRIVATE);
		getActivityStack().push(this);
	}

	@Override
	protected void onDestroy() {
		// Removing before super.onDestroy means a later clear() never calls finish on a destroyed
		// screen.
		getActivityStack().remove(this);
		super.onDestroy();
	}
}
