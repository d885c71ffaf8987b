package com.example.jyt_android_2.model.shipment;

import java.io.Serializable;
import java.util.ArrayList;

public class ShipmentList implements Serializable {
	/**
	 * 
	 * 集装箱
	 * 
	 */
	protected ArrayList shipments = new ArrayList();
	
	public ShipmentList() {
	}

	/******************@ get @********************/
	public ArrayList getShipments() {
		return shipments;
	}


	/******************@ set @********************/
	public void setShipments(ArrayList shipments) {
		// Stores null as given, unlike the guarded setters elsewhere. getShipments can then return
		// null even though the list starts empty.
		this.shipments = shipments;
	}
}
