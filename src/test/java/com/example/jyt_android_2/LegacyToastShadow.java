/*
 * Replaces Toast.makeText in tests so each toast carries a view holding its text, matching the
 * platform behaviour for the manifest's target SDK. The resource overload resolves the string and
 * then takes the same path.
 */
package com.example.jyt_android_2;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Host setting: for a target SDK below 30 (the manifest gives 22), Android's Toast.makeText gives a toast whose view is a
 * LinearLayout holding the text; Robolectric's own toast has no view. Registered in
 * robolectric.properties.
 */
@Implements(Toast.class)
public class LegacyToastShadow extends ShadowToast {

	@Implementation
	protected static Toast makeText(Context context, CharSequence text, int duration) {
		// The parent shadow still records the toast, so ShadowToast.getTextOfLatestToast keeps
		// working with the added view.
		Toast toast = ShadowToast.makeText(context, text, duration);
		LinearLayout layout = new LinearLayout(context);
		TextView message = new TextView(context);
		message.setText(text);
		layout.addView(message);
		toast.setView(layout);
		return toast;
	}

	@Implementation
	protected static Toast makeText(Context context, int resId, int duration) {
		return makeText(context, context.getResources().getText(resId), duration);
	}
}
