package com.example.jyt_android_2.model.shipment;

import java.io.Serializable;

/**
 * Serializable record. volume is an int, so fractional volumes cannot be held. The String setters
 * ignore null. quantity and volume are stored without range checks.
 */
public class Shipment implements Serializable {
	/**
	 * 集装号
	 */
	protected String shipmentNo = "";
	/**
	 * 件数
	 */
	protected int quantity = 0;
	/**
	 * 体积
	 */
	protected int volume = 0;
	/**
	 * 客户
	 */
	protected String customer = "";
	/**
	 * 备注
	 */
	protected String remark = "";

	public Shipment() {
	}


	public String getShipmentNo() {
		return shipmentNo;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setShipmentNo(String shipmentNo) {
		if (shipmentNo == null) return;
		this.shipmentNo = shipmentNo;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setVolume(int volume) {
		this.volume = volume;
	}

	public void setCustomer(String customer) {
		if (customer == null) return;
		this.customer = customer;
	}

	public String getCustomer() {
		return customer;
	}

	public void setRemark(String remark) {
		if (remark == null) return;
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

}
