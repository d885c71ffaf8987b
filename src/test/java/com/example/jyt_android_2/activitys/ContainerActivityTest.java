/*
 * Exercises the container report screen against the test server: the order of the input checks, a
 * report with a second container, a failure on the first of two messages, the reset button and the
 * history button. fill writes all nine inputs, presses save and settles, so each assertion sees
 * the dialog shown after the worker has finished.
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
import android.widget.EditText;

import backend.BackendServer;

import com.example.jyt_android_2.AppTestSupport;
import com.example.jyt_android_2.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ContainerActivityTest {

	private ContainerActivity screen;

	@Before
	public void open() {
		backend();
		screen = AppTestSupport.start(ContainerActivity.class);
	}

	/**
	 * Seal numbers, truck and remark are fixed; only the five checked inputs change between calls.
	 */
	private void fill(String accreditId, String busiId, String phone, String containerNo, String otherContainerNo) {
		screen.accreditIdInput.setText(accreditId);
		screen.busiIdInput.setText(busiId);
		screen.driverPhoneInput.setText(phone);
		screen.containerNoInput.setText(containerNo);
		screen.sealNoInput.setText("SL1");
		screen.otherContainerNoInput.setText(otherContainerNo);
		screen.otherSealNoInput.setText("SL2");
		screen.truckInput.setText("粤B12345");
		screen.remarkInput.setText("a,b");
		screen.saveButton.performClick();
		settle();
	}

	@Test
	public void theChecksRunInTheirOrder() {
		// Each call fills one more field, so the expected dialog always names the first check that
		// still fails.
		fill("", "", "", "", "");
		assertEquals(text(R.string.validate_accreditId), dialogMessage());
		fill("SZ001", "", "", "", "");
		assertEquals(text(R.string.validate_busiId), dialogMessage());
		fill("SZ001", "14060001", "", "", "");
		assertEquals(text(R.string.validate_driverPhone), dialogMessage());
		// Ten digits: the phone is present but rejected by the format check.
		fill("SZ001", "14060001", "1380013800", "", "");
		assertEquals(text(R.string.validate_phone), dialogMessage());
		fill("SZ001", "14060001", "13800138000", "", "");
		assertEquals(text(R.string.validate_inside_containerNo), dialogMessage());
		// CSQU3054384 differs from the accepted CSQU3054383 only in the ISO 6346 check digit, and
		// the format check rejects it.
		fill("SZ001", "14060001", "13800138000", "CSQU3054384", "");
		assertEquals(text(R.string.validate_format_containerNO), dialogMessage());
		// An empty inside number passes when the other number is filled, so the other number's
		// format check is reached.
		fill("SZ001", "14060001", "13800138000", "", "CSQU3054384");
		assertEquals(text(R.string.validate_format_otherContainerNO), dialogMessage());
	}

	@Test
	public void twoMessagesAreSentWithTheBusiIdHyphenatedAfterItsEighthCharacter() {
		// The order number 140600021 is sent as 14060002-1, with a hyphen inserted after the
		// eighth character.
		fill("SZ001", "140600021", "13800138000", "CSQU3054383", "MSKU9070323");
		assertEquals("恭喜您报柜成功", dialogMessage());
		// The remark's comma is replaced by 、 so that the comma-separated content keeps its field
		// count.
		assertEquals("SZ001,14060002-1,CSQU3054383,SL1,粤B12345,,a、b", server().messages.get(0).get("content"));
		// The second container is stored on the order under the part before the hyphen.
		Map<String, String> order = BackendServer.find(server().orders, "busiId", "14060002");
		assertEquals("MSKU9070323", order.get("otherContainerNo"));
		assertEquals(View.VISIBLE, screen.historyButton.getVisibility());
		clickDialog(R.id.positiveButton);
		// Sending the same container again after closing the dialog is refused as a repeat.
		fill("SZ001", "140600021", "13800138000", "CSQU3054383", "");
		assertEquals(text(R.string.validate_repeat_containerNo), dialogMessage());
	}

	@Test
	public void aFailedFirstOfTwoMessagesIsReported() {
		// The server rejects the first message with a "container already exists" reply, and the
		// screen shows that reply.
		fill("SZ001", "140600021", "13800138000", "TGHU1234567", "MSKU9070323");
		assertEquals("柜号已存在", dialogMessage());
	}

	@Test
	public void resetClearsTheSevenInputs() {
		// The company code is set here but is not among the inputs that reset must clear.
		screen.accreditIdInput.setText("SZ001");
		EditText[] seven = { screen.busiIdInput, screen.containerNoInput, screen.sealNoInput, screen.otherContainerNoInput,
				screen.otherSealNoInput, screen.truckInput, screen.remarkInput };
		for (EditText input : seven) {
			input.setText("x");
		}
		screen.resetButton.performClick();
		clickDialog(R.id.positiveButton);
		assertEquals("SZ001", screen.accreditIdInput.getText().toString());
		for (EditText input : seven) {
			assertEquals("", input.getText().toString());
		}
	}

	@Test
	public void theHistoryNeedsCompanyAndPhone() {
		// With company and phone empty the button only shows a dialog; once both are set it opens
		// the history and passes the company as an extra.
		screen.historyButton.performClick();
		assertEquals("公司代码、司机手机号不能为空", dialogMessage());
		screen.accreditIdInput.setText("SZ001");
		screen.driverPhoneInput.setText("13800138000");
		screen.historyButton.performClick();
		Intent history = shadowOf(screen).getNextStartedActivity();
		assertEquals(ContainerHistoryActivity.class.getName(), history.getComponent().getClassName());
		assertEquals("SZ001", history.getStringExtra("accreditId"));
	}
}
