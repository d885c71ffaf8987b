/*
 * Checks that the crash logger writes a header with version, build number and device model,
 * followed by a tagged stack trace, to log.log under the external storage directory. One test
 * triggers the logger through a worker call that fails because the backend is stopped. The other
 * builds the logger with a null context and expects fixed fallback version values in the header.
 */
package com.example.jyt_android_2.backstage.logs;

import static com.example.jyt_android_2.AppTestSupport.backend;
import static com.example.jyt_android_2.AppTestSupport.settle;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import backend.BackendServer;

import com.example.jyt_android_2.AppTestSupport;
import com.example.jyt_android_2.activitys.RegisterActivity;
import com.velberia.control.Console;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CrashLoggerTest {

	@After
	public void serverBack() {
		// The first test stops the shared server, so backend() runs after every test to bring it
		// back for the tests that follow.
		backend();
	}

	@Test
	public void aFailedWorkerCallIsWrittenToTheLogOnExternalStorage() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// With the server stopped, the register request cannot connect, and the log must hold that
		// ConnectException under the BaseService-initService tag.
		BackendServer.stop();
		RegisterActivity register = AppTestSupport.start(RegisterActivity.class);
		register.userNameEdit.setText("C22222");
		register.phoneEdit.setText("13800138002");
		register.passwordEdit.setText("pw");
		register.rePasswordEdit.setText("pw");
		register.confirmButton.performClick();
		settle();

		File log = new File(Environment.getExternalStorageDirectory(), "/kingsoft/jyt/logs/log.log");
		String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
		// startsWith requires the header to be the first text in the file.
		assertTrue(text, text.startsWith("【版本：1.0;版本号:1机型："));
		assertTrue(text, text.contains("【时间：" + Console.FS_DATE.getNow()));
		assertTrue(text, text.contains("【BaseService-initService】\njava.net.ConnectException"));
	}

	@Test
	public void aLoggerWithoutContextStillWritesItsEntry() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		new CrashLogger("noContext", null, new IllegalStateException());
		File log = new File(Environment.getExternalStorageDirectory(), "/kingsoft/jyt/logs/log.log");
		String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
		assertTrue(text, text.contains("【版本：2013.01.01;版本号:20130101机型："));
		assertTrue(text, text.contains("【noContext】\njava.lang.IllegalStateException"));
	}
}
