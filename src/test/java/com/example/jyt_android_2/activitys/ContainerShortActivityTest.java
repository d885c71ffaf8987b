/*
 * Tests the report screen that opens after login: it queries the orders for the logged-in truck
 * and shows one order in detail, or hands several over to the list screen. withOnly() moves every
 * other seeded order to another truck so that the query returns a single order. send() fills both
 * number pairs, saves, and settles so that the server-side state can be checked. The other tests
 * cover visibility rules, local and server-side refusals, a timeout, and the intents started by
 * the order-entry, SMS, account and exit buttons.
 */
package com.example.jyt_android_2.activitys;

import static com.example.jyt_android_2.AppTestSupport.backend;
import static com.example.jyt_android_2.AppTestSupport.clickDialog;
import static com.example.jyt_android_2.AppTestSupport.dialogMessage;
import static com.example.jyt_android_2.AppTestSupport.server;
import static com.example.jyt_android_2.AppTestSupport.settle;
import static com.example.jyt_android_2.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import backend.BackendServer;

import com.example.jyt_android_2.AppTestSupport;
import com.example.jyt_android_2.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ContainerShortActivityTest {

	@Before
	public void loggedIn() {
		backend();
		AppTestSupport.loggedIn();
	}

	/** The report screen after its query, with only the given order left for the truck. */
	static ContainerShortActivity withOnly(String busiId) {
		// Changing truckNo on every other order leaves exactly one match for the logged-in truck;
		// with more than one match the screen opens the list and finishes, as
		// severalOrdersOpenTheList shows.
		server().orders.stream().filter(order -> !order.get("busiId").equals(busiId)).forEach(order -> order.put("truckNo", "X00000"));
		ContainerShortActivity screen = AppTestSupport.start(ContainerShortActivity.class);
		// The query runs asynchronously, so the screen's fields are read only after settle().
		settle();
		return screen;
	}

	private static void send(ContainerShortActivity screen, String containerNo, String otherContainerNo) {
		screen.etContainerNo.setText(containerNo);
		screen.etSealNo.setText("SL1");
		screen.etOtherContainerNo.setText(otherContainerNo);
		screen.etOtherSealNo.setText("SL2");
		screen.btSave.performClick();
		settle();
	}

	/**
	 * Returns the live server map, so each call shows the values stored at that moment.
	 */
	private static Map<String, String> order(String busiId) {
		return BackendServer.find(server().orders, "busiId", busiId);
	}

	@Test
	public void oneOrderShowsItsDetailsAndASentNumberIsStoredOnce() {
		ContainerShortActivity screen = withOnly("14060001");
		String details = screen.tvContainerInfo.getText().toString();
		// The assertion message is the full text, so a failure shows what the screen rendered.
		assertTrue(details, details.startsWith("车队名称：顺达车队\n订舱号：BK1001\n订舱号2：\n柜型：40HQ\n做柜时间：2026-12-16 09:00\n工厂名称：华南电子厂\n联系人：王先生\n"));
		// A single-ticket order shows only the first input group and hides the second.
		assertEquals(View.VISIBLE, screen.lyOne.getVisibility());
		assertEquals(View.GONE, screen.lyOther.getVisibility());
		assertEquals(View.VISIBLE, screen.btOrderEntry.getVisibility());

		send(screen, "CSQU3054383", "");
		assertEquals("恭喜您报柜成功", dialogMessage());
		assertEquals("CSQU3054383", order("14060001").get("containerNo"));
		assertEquals("SL1", order("14060001").get("sealNo"));
		// The history button becomes visible only after a successful report.
		assertEquals(View.VISIBLE, screen.btContainerHistory.getVisibility());
		clickDialog(R.id.positiveButton);

		// Sending the same number again after it has been stored gets the repeat-number resource
		// text.
		send(screen, "CSQU3054383", "");
		assertEquals(text(R.string.validate_repeat_containerNo), dialogMessage());
	}

	@Test
	public void twoTicketsAskForTwoNumbersAndSendTheSecondWithItsField() {
		ContainerShortActivity screen = withOnly("14060002");
		assertTrue(screen.tvContainerInfo.getText().toString().contains("柜型：2*20GP"));
		assertEquals(View.VISIBLE, screen.lyOther.getVisibility());
		// For a two-ticket order an empty first number does not block the second one: only
		// otherContainerNo is stored and containerNo stays empty.
		send(screen, "", "CSQU3054383");
		assertEquals("CSQU3054383", order("14060002").get("otherContainerNo"));
		assertEquals("", order("14060002").get("containerNo"));
	}

	@Test
	public void aFailedFirstOfTwoNumbersIsReportedThoughTheSecondIsStored() {
		ContainerShortActivity screen = withOnly("14060002");
		// The two numbers are uploaded separately, so the second is stored even though the server
		// refuses the first, and the refusal is what the dialog shows.
		send(screen, "TGHU1234567", "CSQU3054383");
		assertEquals("柜号已存在", dialogMessage());
		assertEquals("CSQU3054383", order("14060002").get("otherContainerNo"));
	}

	@Test
	public void aRowMissingAKeyShowsNoOrder() {
		ContainerShortActivity screen = withOnly("14060001");
		// Calling showContainerInfo directly with a one-row array whose row lacks the order keys
		// shows the no-result layout.
		screen.showContainerInfo("[{\"accreditId\":\"SZ001\"}]");
		assertEquals(View.VISIBLE, screen.rlContainerResult.getVisibility());
	}

	@Test
	public void aQueryThatCannotReachTheServerSaysSo() {
		BackendServer.stop();
		// The query fails at start-up, so the timeout text arrives as a toast and no dialog is
		// shown.
		AppTestSupport.start(ContainerShortActivity.class);
		settle();
		assertEquals(text(R.string.axis_exception_server_time_out), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aReportedOrderShowsTheExistsTextAndTheResendButton() {
		ContainerShortActivity screen = withOnly("14060003");
		// An order that already has a container number hides the input group and describes the
		// stored number instead.
		assertEquals(View.GONE, screen.lyInputUserId.getVisibility());
		assertTrue(screen.tvContainerInfoOne.getText().toString().startsWith("订舱号：BK3001 柜号已存在！\n箱号：TGHU1234567"));
		// The resend button brings the input group back for a new report.
		screen.btAgainSave.performClick();
		assertEquals(View.VISIBLE, screen.lyInputUserId.getVisibility());
	}

	@Test
	public void severalOrdersOpenTheList() {
		// No withOnly here, so several seeded orders match the truck; the screen passes webUrl on
		// to the list and finishes itself.
		ContainerShortActivity screen = AppTestSupport.start(ContainerShortActivity.class);
		settle();
		Intent list = shadowOf(screen).getNextStartedActivity();
		assertEquals(ContainerListActivity.class.getName(), list.getComponent().getClassName());
		assertEquals("http://www.freight.example:8180/booking", list.getStringExtra("webUrl"));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void wrongNumbersAndTheServersRefusalsShowTheirDialogs() {
		ContainerShortActivity screen = withOnly("14060001");
		// Each refusal comes from a later check: the wrong last digit fails the local format
		// check, a number in use is refused by the server, and the lowercase form of the accepted
		// number passes the first check but gets a different format message.
		send(screen, "CSQU3054384", "");
		assertEquals(text(R.string.validate_format_containerNO), dialogMessage());
		send(screen, "TGHU1234567", "");
		assertEquals("柜号已存在", dialogMessage());
		send(screen, "csqu3054383", "");
		assertEquals("柜号格式错误", dialogMessage());
		// Once the order is removed from the server, even a valid number is refused because the
		// order is no longer found.
		server().orders.remove(order("14060001"));
		send(screen, "CSQU3054383", "");
		assertTrue(dialogMessage().startsWith("派车单号不存在"));
	}

	@Test
	public void theButtonsOpenOrderEntryLoginAndTheSmsShare() {
		ContainerShortActivity screen = withOnly("14060001");
		screen.btOrderEntry.performClick();
		Intent entry = shadowOf(screen).getNextStartedActivity();
		assertEquals(OrderEntryActivity.class.getName(), entry.getComponent().getClassName());
		assertEquals("SZ001", entry.getStringExtra("accreditId"));
		assertEquals("14060001", entry.getStringExtra("busiId"));
		assertEquals(1, entry.getIntExtra("sequence", 0));
		// The driver phone stored at login travels with the order-entry intent.
		assertEquals("13800138000", entry.getStringExtra("driverPhone"));

		screen.btContainerSmsShare.performClick();
		Intent share = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, share.getAction());
		assertEquals(text(R.string.action_share_sms), share.getStringExtra("sms_body"));

		screen.btActionChangeAccount.performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		// Changing the account opens login and closes this screen.
		assertTrue(screen.isFinishing());
	}

	@Test
	public void exitAsksThenClosesEveryScreen() {
		// A login screen started first proves that exit also finishes screens below the current
		// one.
		LoginActivity login = AppTestSupport.start(LoginActivity.class);
		ContainerShortActivity screen = withOnly("14060001");
		screen.btActionExit.performClick();
		assertEquals(text(R.string.exit_system_message), dialogMessage());
		clickDialog(R.id.positiveButton);
		assertTrue(screen.isFinishing());
		assertTrue(login.isFinishing());
	}
}
