/*
 * Tests the registration screen. submit() fills the truck number, phone, password and repeated
 * password, presses confirm and settles. One test walks through the checks in their order, one
 * registers a new plate from the login screen and checks that login is filled from the returned
 * result, and one has an existing plate refused by the server.
 */
package com.example.jyt_android_2.activitys;

import static com.example.jyt_android_2.AppTestSupport.backend;
import static com.example.jyt_android_2.AppTestSupport.server;
import static com.example.jyt_android_2.AppTestSupport.dialogMessage;
import static com.example.jyt_android_2.AppTestSupport.settle;
import static com.example.jyt_android_2.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import backend.BackendServer;

import com.example.jyt_android_2.AppTestSupport;
import com.example.jyt_android_2.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

	@Before
	public void seed() {
		backend();
	}

	/**
	 * The plate prefix comes from plateSpinner and is not set here, so the spinner's current
	 * position applies.
	 */
	private static void submit(RegisterActivity register, String name, String phone, String password, String again) {
		register.userNameEdit.setText(name);
		register.phoneEdit.setText(phone);
		register.passwordEdit.setText(password);
		register.rePasswordEdit.setText(again);
		register.confirmButton.performClick();
		settle();
	}

	@Test
	public void theChecksRunInTheirOrder() {
		RegisterActivity register = AppTestSupport.start(RegisterActivity.class);
		submit(register, "", "", "", "");
		// Each call fixes the previous refusal, so each message shows which check comes next.
		assertEquals(text(R.string.validate_truck), dialogMessage());
		submit(register, "C11111", "", "", "");
		// This refusal arrives as a toast, while the other checks use dialogs.
		assertEquals(text(R.string.register_validate_userId), ShadowToast.getTextOfLatestToast());
		// A 7-digit phone is refused, and the 11-digit number in the next call passes.
		submit(register, "C11111", "1380013", "", "");
		assertEquals(text(R.string.validate_phone), dialogMessage());
		submit(register, "C11111", "13800138001", "", "");
		assertEquals(text(R.string.register_validate_password), dialogMessage());
		submit(register, "C11111", "13800138001", "pw", "");
		assertEquals(text(R.string.register_validate_re_password), dialogMessage());
		// Two non-empty passwords that differ get the mismatch message.
		submit(register, "C11111", "13800138001", "pw", "px");
		assertEquals(text(R.string.register_validate_no_re_password), dialogMessage());
	}

	@Test
	public void aNewUserIsStoredAndLoginIsFilledFromThePlate() {
		LoginActivity login = LoginActivityTest.login();
		login.findViewById(R.id.iv_login_register).performClick();
		// Register is opened for a result from login's register image, so its result can be fed
		// back to login.
		ShadowActivity.IntentForResult opened = shadowOf(login).getNextStartedActivityForResult();
		RegisterActivity register = AppTestSupport.start(RegisterActivity.class, opened.intent);
		register.plateSpinner.setSelection(2);
		submit(register, "C11111", "13800138001", "pw", "pw");

		// Spinner position 2 with C11111 is stored as the userId 浙C11111.
		assertNotNull(BackendServer.find(server().users, "userId", "浙C11111"));
		assertTrue(register.isFinishing());
		Intent result = shadowOf(register).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
		// Delivering the register result to login fills the truck field without the prefix and
		// sets the spinner to the same position.
		shadowOf(login).receiveResult(opened.intent, Activity.RESULT_OK, result);
		assertEquals("C11111", login.truckNoEdit.getText().toString());
		assertEquals(2, login.plateSpinner.getSelectedItemPosition());
	}

	@Test
	public void anExistingPlateIsRefused() {
		RegisterActivity register = AppTestSupport.start(RegisterActivity.class);
		// B12345 is the plate the other tests log in with, so the server refuses to register it
		// again.
		submit(register, "B12345", "13800138000", "pw", "pw");
		assertEquals(text(R.string.axis_exception_register_is_exist), ShadowToast.getTextOfLatestToast());
	}
}
