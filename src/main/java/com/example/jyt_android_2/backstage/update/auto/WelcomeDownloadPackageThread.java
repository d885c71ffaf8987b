/*
 * Downloads the package named by WelcomeUpdateManager.packageName into a fixed folder on external
 * storage. It updates the manager's progress and reports through the welcome activity's
 * splashHandler with the same message codes the login download uses. The cancelled flag is read
 * after each chunk, so cancelling takes effect between reads.
 */
package com.example.jyt_android_2.backstage.update.auto;

import android.os.Environment;

import com.example.jyt_android_2.backstage.logs.CrashLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class WelcomeDownloadPackageThread extends Thread {
	final WelcomeUpdateManager manager;
	
	WelcomeDownloadPackageThread(WelcomeUpdateManager manager)
	{
		this.manager = manager;
	}
	
	public void run() {				
		try {  
			// packageName must already be set by WelcomeCheckUpdateThread; it is appended to the
			// server base path.
			URL url = new URL("http://update-server.example:8180/crm/" + manager.packageName);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.connect();

			int length = conn.getContentLength();
			InputStream is = conn.getInputStream();

			File file = null;
			String status = Environment.getExternalStorageState();
			if (status.equals(Environment.MEDIA_MOUNTED)) {
				File sdDir = new File(Environment.getExternalStorageDirectory(), "/appvendor/jyt/");
				sdDir.mkdirs();
				// Only the last name segment is kept, the same rule installPackage uses to find
				// the file.
				file = new File(sdDir, new File(manager.packageName).getName());
				// An earlier download of the same name is replaced, not appended to.
				if (file.exists()) {
					file.delete();
				}
				file.createNewFile();   
			} else {
				// Thrown so the missing-storage case reaches the IOException handler and posts the
				// error message.
				throw new IOException("external storage " + status);
			}

			FileOutputStream fos = new FileOutputStream(file);
			
			int count = 0;
			byte buf[] = new byte[512];

			// handler messages: 2 progress, 4 completed, 5 cancelled, 3 error
			while (true) {
				int numread = is.read(buf);
				count += numread;
				// Example: length 1024, after two 512-byte reads count is 1024, giving 100.
				manager.progress = (int) (((float) count / length) * 100);
				manager.activity.splashHandler.sendMessage(manager.activity.splashHandler.obtainMessage(2));
				// read returns -1 at end of stream, which is treated as a finished download.
				if (numread <= 0) {
					manager.activity.splashHandler.sendEmptyMessage(4); 
					break;
				} 
				
				fos.write(buf, 0, numread);
				
				// Checked after writing, so a cancelled download leaves a partial file on storage.
				if (manager.cancelled)
					break;
			}

			if (manager.cancelled)
				manager.activity.splashHandler.sendEmptyMessage(5);
			
			fos.close(); 
			is.close(); 
		} catch(MalformedURLException e) {
			
			new CrashLogger("downloadPackage", manager.activity, e);						
			
			// The exception text travels as the message object for the welcome activity to show.
			manager.activity.splashHandler.sendMessage(manager.activity.splashHandler.obtainMessage(3,e.getMessage()));
		} catch(IOException e) {
			
			new CrashLogger("downloadPackage", manager.activity, e);						
			
			manager.activity.splashHandler.sendMessage(manager.activity.splashHandler.obtainMessage(3,e.getMessage()));
		}
	}
}
