/*
 * Tests the login screen against the in-memory backend. login() waits for the update check that
 * runs on start, and submit() fills every field, ticks or clears the remember box, presses login
 * and settles. The tests cover the order of the empty-field checks, a successful login and the
 * stored preferences that fill the next screen, the server's refusals, the update dialog, and the
 * toasts for no network and for a stopped server.
 */
package com.example.jyt_android_2.activitys;

import static com.example.jyt_android_2.AppTestSupport.backend;
import static com.example.jyt_android_2.AppTestSupport.server;
import static com.example.jyt_android_2.AppTestSupport.dialogMessage;
import static com.example.jyt_android_2.AppTestSupport.preferences;
import static com.example.jyt_android_2.AppTestSupport.settle;
import static com.example.jyt_android_2.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import backend.BackendServer;

import com.example.jyt_android_2.AppTestSupport;
import com.example.jyt_android_2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@Before
	public void seed() {
		backend();
	}

	/**
	 * Seeds the backend again after every test, since one test stops the server.
	 */
	@After
	public void serverBack() {
		backend();
	}

	/** A login screen whose update check has finished. */
	static LoginActivity login() {
		LoginActivity login = AppTestSupport.start(LoginActivity.class);
		settle();
		return login;
	}

	/**
	 * The value passed as password is typed into phoneNoEdit.
	 */
	private static void submit(LoginActivity login, String accreditId, int plate, String truckNo, String password, boolean remember) {
		login.accreditIdEdit.setText(accreditId);
		// The spinner position picks the plate prefix; position 10 with D88888 gives the userId
		// 闽D88888 that the seeded user below expects.
		login.plateSpinner.setSelection(plate);
		login.truckNoEdit.setText(truckNo);
		login.phoneNoEdit.setText(password);
		login.rePassCheckBox.setChecked(remember);
		login.loginButton.performClick();
		settle();
	}

	@Test
	public void emptyFieldsAreRefusedOneAtATime() {
		LoginActivity login = login();
		// The checks stop at the first empty field, show its message and move the focus there, so
		// each call fills one more field.
		submit(login, "", 0, "", "", false);
		assertEquals(text(R.string.validate_accreditId), dialogMessage());
		assertTrue(login.accreditIdEdit.hasFocus());
		submit(login, "SZ001", 0, "", "", false);
		assertEquals(text(R.string.validate_truck), dialogMessage());
		assertTrue(login.truckNoEdit.hasFocus());
		submit(login, "SZ001", 0, "B12345", "", false);
		assertEquals(text(R.string.validate_password), dialogMessage());
		assertTrue(login.phoneNoEdit.hasFocus());
	}

	@Test
	public void aRegisteredUserLogsInAndIsRefilledOnTheNextVisit() {
		// A copy in a mutable LinkedHashMap, because Map.of returns an immutable map and the
		// server may need to change its users.
		Map<String, String> user = new LinkedHashMap<>(Map.of("userId", "闽D88888", "mobileTelephone", "13700137000", "password", "pw", "active", "1"));
		server().users.add(user);
		LoginActivity login = login();
		submit(login, "SZ001", 10, "D88888", "pw", true);
		assertEquals(ContainerShortActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		// The stored truck number includes the plate prefix, and the driver phone comes from the
		// server's user record.
		assertEquals("闽D88888", preferences().getString("et_truckNo", null));
		assertEquals("pw", preferences().getString("et_password", null));
		assertEquals("13700137000", preferences().getString("et_driverPhone", null));

		// On the next visit the truck field shows the number without its prefix, and the prefix
		// goes back into the spinner position.
		LoginActivity again = login();
		assertEquals("SZ001", again.accreditIdEdit.getText().toString());
		assertEquals("D88888", again.truckNoEdit.getText().toString());
		assertEquals(10, again.plateSpinner.getSelectedItemPosition());

		// Logging in with remember cleared sets loginRePass to false, removes the stored password,
		// and leaves the truck field empty on the next visit.
		submit(again, "SZ001", 10, "D88888", "pw", false);
		assertFalse(preferences().getBoolean("loginRePass", true));
		assertNull(preferences().getString("et_password", null));
		assertEquals("", login().truckNoEdit.getText().toString());
	}

	@Test
	public void anUnknownUserAndAWrongPasswordShowTheirToasts() {
		LoginActivity login = login();
		// An unknown plate and a wrong password each get their own resource text as a toast.
		submit(login, "SZ001", 0, "Z00000", "123456", false);
		assertEquals(text(R.string.axis_exception_user_id), ShadowToast.getTextOfLatestToast());
		submit(login, "SZ001", 0, "B12345", "nope", false);
		assertEquals(text(R.string.axis_exception_password), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aHigherVersionOffersTheUpdateWithItsReleaseNote() {
		login();
		assertNull(dialogMessage());
		// With versionCode 1 the check shows no dialog; raising it to 2 shows the update text
		// followed by the release notes from the XML.
		server().versionXml = server().versionXml.replace("<versionCode>1<", "<versionCode>2<");
		login();
		assertEquals(text(R.string.dialog_update_content) + "\n【新增】扫描报柜\n【优化】发送记录", dialogMessage());
	}

	@Test
	public void withoutANetworkOrAServerReplyTheServicesReport1101And1100() {
		LoginActivity login = login();
		ConnectivityManager connectivity = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// A null active network fails the login before the server is contacted, with the
		// network-state text.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		submit(login, "SZ001", 0, "B12345", "123456", false);
		assertEquals(text(R.string.axis_exception_net_state), ShadowToast.getTextOfLatestToast());

		// Once the network is restored but the server is stopped, the same login gets the timeout
		// text instead.
		shadowOf(connectivity).setActiveNetworkInfo(network);
		BackendServer.stop();
		submit(login, "SZ001", 0, "B12345", "123456", false);
		assertEquals(text(R.string.axis_exception_server_time_out), ShadowToast.getTextOfLatestToast());
	}
}
