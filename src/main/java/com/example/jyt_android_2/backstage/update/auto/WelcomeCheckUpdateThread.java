package com.example.jyt_android_2.backstage.update.auto;

import android.util.Log;

import com.example.jyt_android_2.backstage.logs.CrashLogger;
import com.example.jyt_android_2.model.shipment.Shipment;
import com.example.jyt_android_2.model.shipment.ShipmentList;
import com.example.jyt_android_2.version.VersionService;

import java.util.ArrayList;

class WelcomeCheckUpdateThread extends Thread{
	final WelcomeUpdateManager manager;
	
	WelcomeCheckUpdateThread(WelcomeUpdateManager manager)
	{
		this.manager = manager;
	}
	
	public void run()
	{				
		try {
			
			manager.httpClient = new VersionService(manager.activity);
			
			ShipmentList shipments = manager.httpClient.fetchVersions("http://update-server.example:8180/crm/version.xml");
			
			if(shipments.getShipments().size()>0)
			{
				for(Shipment shipment : (ArrayList<Shipment>) shipments.getShipments())
				{
					if(shipment.getQuantity() > manager.versionCode)
					{
						manager.packageName = shipment.getCustomer();
						manager.releaseNote = shipment.getRemark();
						manager.downloadPath = shipment.getShipmentNo();
						manager.hasNewVersion = true;
					}
				}
			}
		} catch (Exception e) {				
			new CrashLogger("checkUpdate", manager.activity, e);
			
			manager.packageName = "";
			manager.releaseNote = "";
			manager.downloadPath = ""; 
			manager.hasNewVersion = false; 
		} finally {
			Log.d("AutoUpdateManager-checkUpdate", "UPDATE_CHECKCOMPLETED");
			// 1: update check completed
			manager.activity.splashHandler.sendEmptyMessage(1); 
		}

	}
}
