package com.example.jyt_android_2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.example.jyt_android_2.activitys.LoginActivity;
import com.example.jyt_android_2.activitys.WelComeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelcomeStartTest {

	@Test
	public void withoutSavedLoginTheSplashOpensLogin() {
		WelComeActivity welcome = Robolectric.buildActivity(WelComeActivity.class).setup().get();
		AppTestSupport.waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
			return welcome.isFinishing();
		});
		Intent next = shadowOf(welcome).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
	}
}
