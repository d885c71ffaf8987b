/*
 * Tests that each screen's exit path asks with the shared exit message and, when confirmed,
 * finishes both that screen and a RegisterActivity started earlier beneath it. assertExitCloses
 * runs one exit action, checks the dialog, presses the chosen button, and requires both screens to
 * be finishing.
 */
package com.example.jyt_android_2.activitys;

import static com.example.jyt_android_2.AppTestSupport.backend;
import static com.example.jyt_android_2.AppTestSupport.clickDialog;
import static com.example.jyt_android_2.AppTestSupport.dialogMessage;
import static com.example.jyt_android_2.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.example.jyt_android_2.AppTestSupport;
import com.example.jyt_android_2.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

	/**
	 * Started before the screen under test; when it is finishing, exit has closed more than the
	 * current screen.
	 */
	private Activity below;

	@Before
	public void anotherScreenOnTheStack() {
		backend();
		below = AppTestSupport.start(RegisterActivity.class);
	}

	private void assertExitCloses(Activity screen, Runnable exit, int button) {
		exit.run();
		assertEquals(text(R.string.exit_system_message), dialogMessage());
		clickDialog(button);
		assertTrue(screen.isFinishing());
		assertTrue(below.isFinishing());
	}

	@Test
	public void exitFromLoginClosesEveryScreen() {
		LoginActivity login = AppTestSupport.start(LoginActivity.class);
		assertExitCloses(login, () -> login.backButton.performClick(), R.id.positiveButton);
	}

	@Test
	public void exitFromTheListReportClosesEveryScreen() {
		ContainerListToActivity screen = AppTestSupport.start(ContainerListToActivity.class);
		assertExitCloses(screen, () -> screen.exitButton.performClick(), R.id.positiveButton);
	}

	@Test
	public void exitAndBackFromManualEntryCloseEveryScreen() {
		ContainerActivity screen = AppTestSupport.start(ContainerActivity.class);
		screen.onBackPressed();
		// Pressing the dialog's negative button cancels the exit, so the manual-entry screen stays
		// open.
		clickDialog(R.id.negativeButton);
		assertFalse(screen.isFinishing());
		assertExitCloses(screen, screen::onBackPressed, R.id.positiveButton);
		// A fresh screen is needed because the one before is already finishing.
		ContainerActivity again = AppTestSupport.start(ContainerActivity.class);
		assertExitCloses(again, () -> again.exitButton.performClick(), R.id.positiveButton);
	}

	@Test
	public void registersBackButtonReturnsToLogin() {
		RegisterActivity register = (RegisterActivity) below;
		// Register's own back button finishes only that screen and does not ask first.
		register.backButton.performClick();
		assertTrue(register.isFinishing());
	}
}
