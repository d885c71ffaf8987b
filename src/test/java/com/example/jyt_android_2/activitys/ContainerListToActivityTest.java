/*
 * Tests the report screen for one order, which receives that order as a JSON string in the
 * "container" extra. report() serializes the seeded server record so the screen sees the same
 * fields the list sends. send() fills both container/seal pairs, saves, and settles so that the
 * upload reaches BackendServer before the assertions run. The tests cover the order of the number
 * checks, one and two uploads, a refused first upload, and a record with missing keys.
 */
package com.example.jyt_android_2.activitys;

import static com.example.jyt_android_2.AppTestSupport.backend;
import static com.example.jyt_android_2.AppTestSupport.clickDialog;
import static com.example.jyt_android_2.AppTestSupport.dialogMessage;
import static com.example.jyt_android_2.AppTestSupport.server;
import static com.example.jyt_android_2.AppTestSupport.settle;
import static com.example.jyt_android_2.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import backend.BackendServer;

import com.example.jyt_android_2.AppTestSupport;
import com.example.jyt_android_2.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ContainerListToActivityTest {

	@Before
	public void loggedIn() {
		backend();
		AppTestSupport.loggedIn();
	}

	private static ContainerListToActivity report(String busiId) {
		// find returns the live server map, so new JSONObject(order) carries every field the
		// backend holds for that order.
		Map<String, String> order = BackendServer.find(server().orders, "busiId", busiId);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerListToActivity.class);
		intent.putExtra("container", new JSONObject(order).toString());
		return AppTestSupport.start(ContainerListToActivity.class, intent);
	}

	private static void send(ContainerListToActivity screen, String containerNo, String otherContainerNo) {
		screen.containerNoEdit.setText(containerNo);
		// The seal numbers are always SL1 and SL2; only the container numbers vary between the
		// tests.
		screen.sealNoEdit.setText("SL1");
		screen.otherContainerNoEdit.setText(otherContainerNo);
		screen.otherSealNoEdit.setText("SL2");
		screen.saveButton.performClick();
		settle();
	}

	@Test
	public void theNumbersAreCheckedAndOneIsUploaded() {
		ContainerListToActivity screen = report("14060001");
		assertEquals("订舱号：BK1001\n柜型：40HQ\n托运备注：下午装货", screen.infoText.getText().toString());
		// With both numbers empty, the missing-number message comes first; a number that differs
		// from the accepted CSQU3054383 only in its last digit gets the format message instead.
		send(screen, "", "");
		assertEquals(text(R.string.validate_containerNo), dialogMessage());
		send(screen, "CSQU3054384", "");
		assertEquals(text(R.string.validate_format_containerNO), dialogMessage());
		send(screen, "CSQU3054383", "");
		assertEquals("恭喜您报柜成功", dialogMessage());
		assertEquals("CSQU3054383", BackendServer.find(server().orders, "busiId", "14060001").get("containerNo"));
		// The success dialog leaves the screen open; only its positive button finishes the screen.
		assertFalse(screen.isFinishing());
		clickDialog(R.id.positiveButton);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void twoTicketsUploadTwoMessagesTheSecondWithItsField() {
		ContainerListToActivity screen = report("14060002");
		// An order with two tickets lists a second booking number right after the first.
		assertTrue(screen.infoText.getText().toString().startsWith("订舱号：BK2001\n订舱号2：BK2002\n柜型：2*20GP"));
		send(screen, "CSQU3054383", "MSKU9070323");
		Map<String, String> order = BackendServer.find(server().orders, "busiId", "14060002");
		assertEquals("CSQU3054383", order.get("containerNo"));
		assertEquals("MSKU9070323", order.get("otherContainerNo"));
		// The second upload is the second stored message: its content starts with the accredit id,
		// the busiId with a -1 suffix, 2, and the second container and seal numbers.
		assertTrue(server().messages.get(1).get("content").startsWith("SZ001,14060002-1,2,MSKU9070323,SL2,粤B12345,,"));
	}

	@Test
	public void aFailedFirstOfTwoUploadsIsReported() {
		ContainerListToActivity screen = report("14060002");
		// TGHU1234567 is already on order 14060003 in the seed data, so the first of the two
		// uploads is refused and its reply is shown.
		send(screen, "TGHU1234567", "MSKU9070323");
		assertEquals("柜号已存在", dialogMessage());
	}

	@Test
	public void aRecordMissingAKeyShowsTheFormatError() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerListToActivity.class);
		// A record with only accreditId cannot fill the screen, so the result layout is shown and
		// the content scroll is hidden.
		intent.putExtra("container", "{\"accreditId\":\"SZ001\"}");
		ContainerListToActivity screen = AppTestSupport.start(ContainerListToActivity.class, intent);
		assertEquals(View.VISIBLE, screen.resultLayout.getVisibility());
		assertEquals(View.GONE, screen.contentScroll.getVisibility());
	}
}
