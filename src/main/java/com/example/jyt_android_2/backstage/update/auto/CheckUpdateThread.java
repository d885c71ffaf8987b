/*
 * Fetches the server's version list on a background thread and compares each entry with the local
 * versionCode. On a newer entry it stores that entry's package name, release note and name in the
 * AppUpdateManager. It always ends by posting the check-completed message to the login activity's
 * handler.
 */
package com.example.jyt_android_2.backstage.update.auto;

import android.util.Log;

import com.example.jyt_android_2.backstage.logs.CrashLogger;
import com.example.jyt_android_2.model.shipment.Shipment;
import com.example.jyt_android_2.model.shipment.ShipmentList;
import com.example.jyt_android_2.version.VersionService;

import java.util.ArrayList;

class CheckUpdateThread extends Thread{
	final AppUpdateManager manager;
	
	CheckUpdateThread(AppUpdateManager manager)
	{
		this.manager = manager;
	}
	
	public void run()
	{				
		try {
			
			manager.versionService = new VersionService(manager.activity);
			
			ShipmentList versions = manager.versionService.fetchVersions("http://update-server.example:8180/crm/version.xml");
			
			if(versions.getVersions().size()>0)
			{
				// The loop does not stop at the first match, so the last newer entry in list order
				// wins. Example: local 5 and listed 6, 8, 7 leave the fields holding version 7.
				for(Shipment version : (ArrayList<Shipment>) versions.getVersions())
				{
					if(version.getVersionCode() > manager.versionCode)
					{
						manager.packageName = version.getApkName();
						manager.releaseNote = version.getUpdateFunction();
						// downloadPath receives the entry's version name; the download itself
						// builds its URL from packageName.
						manager.downloadPath = version.getVersionName();
						manager.hasNewVersion = true;
					}
				}
			}
		} catch (Exception e) {				
			new CrashLogger("checkUpdate", manager.activity, e);
			
			// Any failure resets the results, so a half-finished loop cannot leave a new version
			// reported.
			manager.packageName = "";
			manager.releaseNote = "";
			manager.downloadPath = ""; 
			manager.hasNewVersion = false; 
		} finally {
			// In finally, the completion message is sent on success and failure alike; the
			// activity tells them apart by hasNewVersion.
			Log.d("AutoUpdateManager-checkUpdate", "UPDATE_CHECKCOMPLETED");
			// 1: update check completed
			manager.activity.handler.sendEmptyMessage(1); 
		}

	}
}
