/*
 * Drives the app from its first screen to the screen where it comes to rest. The loop advances the
 * main looper in 100 ms steps and checks for a newly started activity; each new one is built with
 * its intent and becomes current, and the three-second quiet window restarts. Once no screen opens
 * within that window, the final screen's visible texts, the latest toast and any dialog still
 * showing are printed.
 */
package com.example.jyt_android_2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.jyt_android_2.activitys.WelComeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Starts the app as a launcher would (WelComeActivity under Robolectric), follows the screens it
 * opens, and prints the screen it settles on with the texts it shows. Not a test: run it with
 * mvn -q test -Dtest=AppLauncher (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void run() throws Exception {
		Activity current = Robolectric.buildActivity(WelComeActivity.class).setup().get();
		long quietUntil = System.currentTimeMillis() + 3000;
		while (System.currentTimeMillis() < quietUntil) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			// The real sleep gives the app's worker threads time to run, because idleFor only
			// moves the looper's clock.
			Thread.sleep(50);
			Intent next = shadowOf(current).getNextStartedActivity();
			if (next != null) {
				System.out.println("screen opened: " + next.getComponent().getShortClassName());
				Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
				current = Robolectric.buildActivity(type, next).setup().get();
				// The window restarts so the new screen also gets three seconds to start another
				// screen.
				quietUntil = System.currentTimeMillis() + 3000;
			}
		}
		System.out.println("== screen: " + current.getClass().getSimpleName());
		printTexts(current.getWindow().getDecorView());
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("== dialog:");
			printTexts(dialog.getWindow().getDecorView());
		}
	}

	private static void printTexts(View view) {
		// A hidden view hides its whole subtree, so nothing under it is printed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// An empty text is replaced by its hint in parentheses; a view with neither text nor
			// hint is skipped by the check below.
			String shown = text.getText().length() > 0 ? text.getText().toString() : "(" + text.getHint() + ")";
			if (text.getText().length() > 0 || text.getHint() != null) {
				System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
			}
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}
}
