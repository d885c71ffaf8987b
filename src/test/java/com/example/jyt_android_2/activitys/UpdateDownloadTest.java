/*
 * Drives the login screen's update offer against the test backend. The served version.xml is
 * rewritten to advertise a higher version code and a chosen package name, and the user accepts the
 * dialog. The test then checks that the package is saved under the external storage directory and
 * handed to an install intent. It also checks that a failed download brings up a retry dialog.
 * Every test starts with backend() run and external storage reported as mounted.
 */
package com.example.jyt_android_2.activitys;

import static com.example.jyt_android_2.AppTestSupport.backend;
import static com.example.jyt_android_2.AppTestSupport.clickDialog;
import static com.example.jyt_android_2.AppTestSupport.server;
import static com.example.jyt_android_2.AppTestSupport.settle;
import static com.example.jyt_android_2.AppTestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;

import com.example.jyt_android_2.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadTest {

	@Before
	public void newerVersion() {
		backend();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	private static void offer(String apkName) {
		// Raising versionCode from 1 to 2 is what makes the app see a newer build; both replaces
		// only take effect if version.xml contains exactly '<versionCode>1<' and 'jyt.apk'.
		server().versionXml = server().versionXml.replace("<versionCode>1<", "<versionCode>2<").replace("jyt.apk", apkName);
	}

	private static void assertInstalls(LoginActivity login, String apkName) throws Exception {
		Intent install = shadowOf(login).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File file = new File(Environment.getExternalStorageDirectory(), "/appvendor/jyt/" + apkName);
		assertEquals(file.getPath(), install.getData().getPath());
		// Comparing the saved bytes with the package the server holds means a truncated or wrong
		// download fails here, not just a wrong path.
		assertArrayEquals(server().packages.get(apkName), Files.readAllBytes(file.toPath()));
	}

	@Test
	public void acceptingTheOfferDownloadsThePackageAndStartsItsInstall() throws Exception {
		offer("jyt.apk");
		LoginActivity login = LoginActivityTest.login();
		clickDialog(R.id.positiveButton);
		// The progress dialog is checked before settle() so it is seen while the download is still
		// pending.
		assertNotNull(login.progressDialog);
		settle();
		assertInstalls(login, "jyt.apk");
	}

	@Test
	public void aFailedDownloadOffersARetryThatDownloadsAgain() throws Exception {
		// This test expects the first download of jyt2.apk to fail; the package bytes are only put
		// on the server before the retry.
		offer("jyt2.apk");
		LoginActivity login = LoginActivityTest.login();
		clickDialog(R.id.positiveButton);
		settle();
		AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(text(R.string.dialog_downfailed_msg), shadowOf(retry).getMessage().toString());

		server().packages.put("jyt2.apk", "second build".getBytes("UTF-8"));
		// The retry must fetch again from the server, so the install that follows has to carry the
		// 'second build' bytes.
		retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		assertInstalls(login, "jyt2.apk");
	}

	@Test
	public void aDownloadWithNoStorageMountedOffersARetry() {
		offer("jyt.apk");
		// Storage is unmounted before login, so the failure this test expects comes from having
		// nowhere to save the package.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		LoginActivityTest.login();
		clickDialog(R.id.positiveButton);
		settle();
		AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(text(R.string.dialog_downfailed_msg), shadowOf(retry).getMessage().toString());
	}
}
