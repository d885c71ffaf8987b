/*
 * Checks that each container-number scan button on three report screens opens the capture screen
 * with the barcode title. An OK result must leave only the first eleven characters in the field,
 * and a cancelled scan must put the field's hint back. One helper drives a button through a full
 * scan and then a cancel, using the start-for-result intents Robolectric records. The test runs
 * that helper on both container fields of every screen, against the test backend with a user
 * logged in.
 */
package com.example.jyt_android_2.activitys;

import static com.example.jyt_android_2.AppTestSupport.backend;
import static com.example.jyt_android_2.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.example.jyt_android_2.AppTestSupport;
import com.example.jyt_android_2.R;
import com.example.jyt_android_2.activitys.zxingCapture.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ScanResultTest {

	/** Scans through the button, answers with the result, and returns what the field then shows. */
	private static void scan(Activity screen, Button button, TextView field, int hint) {
		button.performClick();
		ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(CaptureActivity.class.getName(), opened.intent.getComponent().getClassName());
		assertEquals("扫描 条码", opened.intent.getStringExtra("Title"));
		// The returned text 'CSQU3054383 12' is 14 characters long, and the field must keep only
		// the first 11, 'CSQU3054383', dropping the space and the suffix.
		shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK, new Intent().putExtra("scan_result", "CSQU3054383 12"));
		assertEquals("CSQU3054383", field.getText().toString());
		// The hint is blanked first, so the assertion below can only pass if the cancel path
		// itself sets the hint again.
		field.setHint("");
		button.performClick();
		// A cancel with a null data intent checks that the screen copes with a result that carries
		// no extras at all.
		shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertEquals(text(hint), field.getHint().toString());
	}

	@Test
	public void theThreeReportScreensKeepTheFirstElevenCharactersOfAScan() {
		backend();
		AppTestSupport.loggedIn();
		ContainerShortActivity shortScreen = ContainerShortActivityTest.withOnly("14060002");
		scan(shortScreen, shortScreen.btScan, shortScreen.etContainerNo, R.string.txt_containerNo_hint);
		scan(shortScreen, shortScreen.btScanOther, shortScreen.etOtherContainerNo, R.string.txt_otherContainerNo_hint);

		ContainerListToActivity listTo = AppTestSupport.start(ContainerListToActivity.class);
		scan(listTo, listTo.scanButton, listTo.containerNoEdit, R.string.txt_containerNo_hint);
		scan(listTo, listTo.scanOtherButton, listTo.otherContainerNoEdit, R.string.txt_otherContainerNo_hint);

		ContainerActivity container = AppTestSupport.start(ContainerActivity.class);
		scan(container, container.scanButton, container.containerNoInput, R.string.txt_containerNo_hint);
		scan(container, container.scanOtherButton, container.otherContainerNoInput, R.string.txt_otherContainerNo_hint);
	}
}
