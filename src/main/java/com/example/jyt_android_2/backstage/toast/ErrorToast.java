/*
 * Shows a long toast with the given string resource and the system alert icon appended after the
 * message. The constructor does all the work, so creating an instance shows the toast.
 */
package com.example.jyt_android_2.backstage.toast;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * Toast提示的公共类
 */
public class ErrorToast {

	public ErrorToast(Context context, int message) {
		Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
		LinearLayout layout = (LinearLayout)toast.getView();
		ImageView image = new ImageView(context);
		image.setImageResource(android.R.drawable.ic_dialog_alert);
		layout.addView(image);
		toast.setView(layout);
		toast.show();
	}
}
