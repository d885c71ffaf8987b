/*
 * Tests the barcode capture screen by feeding its camera a synthetic preview frame. A
 * ZXing-encoded code is drawn in black on a white frame inside the framing rectangle, and the
 * screen must decode it and finish with the text as its result. One test sends a DES-encrypted QR
 * code through ContainerActivity's manual-entry scan and checks that its parts fill the form.
 * Another checks that pressing back finishes the screen with RESULT_CANCELED.
 */
package com.example.jyt_android_2.activitys.zxingCapture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.example.jyt_android_2.AppTestSupport;
import com.example.jyt_android_2.R;
import com.example.jyt_android_2.activitys.ContainerActivity;
import com.example.jyt_android_2.zxing.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.velberia.control.cryptography.DES;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

	/** Opens the scanner with its camera previewing, as when its surface is created. */
	private static CaptureActivity scanner(String title) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class).putExtra("Title", title);
		CaptureActivity scanner = AppTestSupport.start(CaptureActivity.class, intent);
		// surfaceCreated is called directly so the camera starts previewing; showFrame later reads
		// that camera through the manager.
		scanner.surfaceCreated(((SurfaceView) scanner.findViewById(R.id.preview_view)).getHolder());
		return scanner;
	}

	/** Shows the camera a preview frame (luminance plane) with the code drawn inside the viewfinder. */
	private static void showFrame(CaptureActivity scanner, String text, BarcodeFormat format) throws Exception {
		// cameraManager and camera are private, so reflection reads them by name; renaming either
		// field breaks this helper.
		CameraManager manager = ReflectionHelpers.getField(scanner, "cameraManager");
		Camera camera = ReflectionHelpers.getField(manager, "camera");
		Camera.Size size = camera.getParameters().getPreviewSize();
		Rect frame = manager.getFramingRectInPreview();
		// The frame holds width*height luminance bytes followed by half as many chroma bytes,
		// hence *3/2; for example, 640x480 gives 460800 bytes.
		byte[] data = new byte[size.width * size.height * 3 / 2];
		// Every byte starts at 255, so the luminance plane is white and only the code's dark
		// modules are set to 0 below.
		Arrays.fill(data, (byte) 255);
		// The code is encoded 10 pixels smaller than the framing rectangle and drawn at a 5-pixel
		// offset, which leaves a white margin of 5 on every side inside the rectangle.
		BitMatrix code = new MultiFormatWriter().encode(text, format, frame.width() - 10, frame.height() - 10);
		for (int y = 0; y < code.getHeight(); y++) {
			for (int x = 0; x < code.getWidth(); x++) {
				if (code.get(x, y)) {
					// The index is row * preview width + column in the luminance plane. For
					// example, with frame.top 100, frame.left 200 and width 640, module (0,0)
					// lands at 105*640+205 = 67405.
					data[(frame.top + 5 + y) * size.width + frame.left + 5 + x] = 0;
				}
			}
		}
		// The assertions that follow expect the result to be set already when this call returns.
		shadowOf(camera).invokePreviewCallback(data);
	}

	@Test
	public void aBarcodeInThePreviewIsReturnedWithTheTitleShown() throws Exception {
		CaptureActivity scanner = scanner("扫描 条码");
		assertEquals("扫描 条码", ((TextView) scanner.findViewById(R.id.capture_title)).getText().toString());
		showFrame(scanner, "CSQU3054383", BarcodeFormat.CODE_128);
		assertTrue(scanner.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
		assertEquals("CSQU3054383", shadowOf(scanner).getResultIntent().getStringExtra("scan_result"));
	}

	@Test
	public void aScannedQrCodeFillsManualEntry() throws Exception {
		ContainerActivity entry = AppTestSupport.start(ContainerActivity.class);
		entry.scanQrcodeButton.performClick();
		Intent scan = shadowOf(entry).getNextStartedActivityForResult().intent;
		CaptureActivity scanner = AppTestSupport.start(CaptureActivity.class, scan);
		scanner.surfaceCreated(((SurfaceView) scanner.findViewById(R.id.preview_view)).getHolder());
		// The text is encrypted with the same DES class the screen reads it with; for
		// 'SZ001-14060002-1-2' the test expects the second-container box to be ticked and its
		// layout shown.
		showFrame(scanner, new DES().encrypt("SZ001-14060002-1-2"), BarcodeFormat.QR_CODE);
		// The two activities are started separately here, so the scanner's result code and intent
		// are handed back to ContainerActivity by hand.
		shadowOf(entry).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
		assertEquals("SZ001", entry.accreditIdInput.getText().toString());
		assertEquals("14060002", entry.busiIdInput.getText().toString());
		assertTrue(entry.addContainerCheckBox.isChecked());
		assertEquals(View.VISIBLE, entry.otherContainerLayout.getVisibility());

		entry.scanQrcodeButton.performClick();
		// This second scan skips the camera and feeds the result directly; the trailing parts
		// 'A-B' are not numbers, yet the business number must still change to 14060001.
		Intent result = new Intent().putExtra("scan_result", new DES().encrypt("SZ001-14060001-A-B"));
		shadowOf(entry).receiveResult(shadowOf(entry).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
		assertEquals("14060001", entry.busiIdInput.getText().toString());
	}

	@Test
	public void backReturnsCanceled() {
		CaptureActivity scanner = scanner("扫描 条码");
		scanner.onBackPressed();
		assertTrue(scanner.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());
	}
}
