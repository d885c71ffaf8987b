/*
 * Helpers shared by the Robolectric tests: reaching the backend test server, seeding preferences,
 * starting screens and reading DialogBuilder dialogs. The app does its network work on its own
 * threads and posts results to the main looper, so waitFor and settle alternate idling the looper
 * with short real sleeps until a condition holds. backend resets the server's data for a new test;
 * server returns the server unchanged so a test can inspect or alter it.
 */
package com.example.jyt_android_2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import backend.BackendServer;

import com.example.jyt_android_2.backstage.stacks.AbstractActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Runs the main looper while the app's worker threads talk to the server replacement. */
public final class AppTestSupport {

	private AppTestSupport() {
	}

	/** The server replacement, running and back at its seed data. */
	public static BackendServer backend() {
		try {
			BackendServer server = BackendServer.start();
			// The reset follows start so every test begins at the seed data, whatever earlier
			// tests changed.
			server.reset();
			return server;
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	/** The running server replacement as the app left it. */
	public static BackendServer server() {
		try {
			return BackendServer.start();
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	/** What a login leaves in the preferences for the truck 粤B12345 of company SZ001. */
	public static void loggedIn() {
		preferences().edit().putString("et_accreditId", "SZ001").putString("et_truckNo", "粤B12345")
				.putString("et_driverPhone", "13800138000").commit();
	}

	public static SharedPreferences preferences() {
		// Uses the same file name and private mode as AbstractActivity.onCreate, so values written
		// here are the ones the screens read.
		return RuntimeEnvironment.getApplication().getSharedPreferences(AbstractActivity.PREFERENCES_NAME, 0);
	}

	/** Idles the main looper until the condition holds; fails after ten seconds. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for the app");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				// The sleep gives worker threads real time to run; idle alone only runs messages
				// that are already queued.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Waits until no worker thread of the app is alive, then runs the messages they sent. */
	public static void settle() {
		waitFor(() -> {
			// Checked before and after idling: a worker may post and then exit, or a message may
			// start a new worker. The state counts as settled only when both checks pass and the
			// queue is empty.
			boolean quiet = noWorkerAlive();
			shadowOf(Looper.getMainLooper()).idle();
			return quiet && noWorkerAlive() && shadowOf(Looper.getMainLooper()).isIdle();
		});
	}

	private static boolean noWorkerAlive() {
		// Workers are recognised by a thread class inside the app's package, so plain Thread
		// instances are not counted.
		return Thread.getAllStackTraces().keySet().stream()
				.noneMatch(t -> t.isAlive() && t.getClass().getName().startsWith("com.example.jyt_android_2."));
	}

	public static <T extends Activity> T start(Class<T> type) {
		return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
	}

	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The message of the latest DialogBuilder dialog, or null when none is showing. */
	public static String dialogMessage() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog == null || !dialog.isShowing()) {
			return null;
		}
		// Expects the dialog layout to contain R.id.message; a showing dialog without that view
		// would throw here.
		return ((TextView) dialog.findViewById(R.id.message)).getText().toString();
	}

	/** Clicks a button (R.id.positiveButton or R.id.negativeButton) of the latest DialogBuilder dialog. */
	public static void clickDialog(int buttonId) {
		ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static String text(int resId) {
		return RuntimeEnvironment.getApplication().getString(resId);
	}
}
