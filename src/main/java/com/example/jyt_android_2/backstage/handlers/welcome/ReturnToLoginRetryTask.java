/*
 * Task the welcome handler posts with a 300 ms delay when automatic login is off. It opens the
 * login screen, removes the welcome activity through the shared activity stack and then sets the
 * right-to-left transition for this switch.
 */
package com.example.jyt_android_2.backstage.handlers.welcome;

import android.content.Intent;

import com.example.jyt_android_2.R;
import com.example.jyt_android_2.activitys.LoginActivity;
import com.example.jyt_android_2.backstage.stacks.ActivityStack;

class ReturnToLoginRetryTask implements Runnable {
	final WelcomeHandler handler;
	ReturnToLoginRetryTask(WelcomeHandler handler){
		this.handler=handler;
	}
	@Override
	public void run() {
		handler.activity.startActivity(new Intent(handler.activity,
				LoginActivity.class));
		ActivityStack.getInstance().finishActivity(
				handler.activity);
		handler.activity.overridePendingTransition(
				R.anim.anim_in_righttoleft_alpha,
				R.anim.anim_out_righttoleft_alpha);
	}
	
}
