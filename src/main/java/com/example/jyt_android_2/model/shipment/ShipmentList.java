package com.example.jyt_android_2.model.shipment;

import java.io.Serializable;
import java.util.ArrayList;

public class ShipmentList implements Serializable {
	/**
	 * 
	 * 版本列表
	 * 
	 */
	protected ArrayList versions = new ArrayList();
	
	public ShipmentList() {
	}

	/******************@ get @********************/
	public ArrayList getVersions() {
		return versions;
	}


	/******************@ set @********************/
	public void setVersions(ArrayList versions) {
		// Stores null as given, unlike the guarded setters elsewhere. getVersions can then return
		// null even though the list starts empty.
		this.versions = versions;
	}
}
