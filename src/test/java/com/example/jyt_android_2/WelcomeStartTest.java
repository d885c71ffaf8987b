/*
 * Checks where the splash screen sends the user in four cases: no remembered login, stored
 * credentials that the test server accepts, a password it refuses, and a newer version offered by
 * the server. Each test seeds the server, builds WelComeActivity, idles until it is finishing and
 * then reads the activity it started.
 */
package com.example.jyt_android_2;

import static com.example.jyt_android_2.AppTestSupport.backend;
import static com.example.jyt_android_2.AppTestSupport.server;
import static com.example.jyt_android_2.AppTestSupport.preferences;
import static com.example.jyt_android_2.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.example.jyt_android_2.activitys.ContainerShortActivity;
import com.example.jyt_android_2.activitys.LoginActivity;
import com.example.jyt_android_2.activitys.WelComeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelcomeStartTest {

	@Before
	public void seed() {
		backend();
	}

	private static String nextScreen() {
		WelComeActivity welcome = Robolectric.buildActivity(WelComeActivity.class).setup().get();
		AppTestSupport.waitFor(() -> {
			// Each step moves the looper clock forward 300 ms, so delayed posts from the splash
			// come due without real waiting.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
			return welcome.isFinishing();
		});
		Intent next = shadowOf(welcome).getNextStartedActivity();
		return next.getComponent().getClassName();
	}

	private static void remember(String truckNo, String password) {
		// These are the preference keys a saved login leaves; with loginRePass set, the splash
		// attempts to log in with them.
		preferences().edit().putBoolean("loginRePass", true).putString("et_truckNo", truckNo)
				.putString("et_password", password).commit();
	}

	@Test
	public void withoutSavedLoginTheSplashOpensLogin() {
		assertEquals(LoginActivity.class.getName(), nextScreen());
	}

	@Test
	public void rememberedCredentialsLogInByThemselves() {
		remember("粤B12345", "123456");
		assertEquals(ContainerShortActivity.class.getName(), nextScreen());
	}

	@Test
	public void aRefusedCheckOpensLoginWithItsToast() {
		remember("粤B12345", "wrong");
		assertEquals(LoginActivity.class.getName(), nextScreen());
		assertEquals(text(R.string.axis_exception_password), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aNewerVersionSendsTheUserToLogin() {
		remember("粤B12345", "123456");
		// Raising the served version code from 1 to 2 makes the update check find a newer version,
		// which sends the user to login even with valid credentials.
		server().versionXml = server().versionXml.replace("<versionCode>1<", "<versionCode>2<");
		assertEquals(LoginActivity.class.getName(), nextScreen());
	}
}
