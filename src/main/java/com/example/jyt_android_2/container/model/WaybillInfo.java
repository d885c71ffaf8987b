/*
 * Holds the text and numeric fields of one waybill, from booking and container numbers to contact
 * and address details, with no behaviour beyond getters and setters. The two int fields, sequence
 * and ifdoubleCom, start at 1 and accept any value. A null passed to a String setter leaves the
 * previous value in place instead of clearing it.
 */
package com.example.jyt_android_2.container.model;

import java.io.Serializable;

/**
 * Serializable record for one dispatch order's container. Every String field starts as "", and the
 * null-guarded setters keep that, so a getter whose field has a setter never returns null.
 */
public class WaybillInfo implements Serializable {

	/**
	 * 认证ID
	 */
	protected String accreditId = "";
	/**
	 * 派车单号
	 */
	protected String busiId = "";
	/**
	 * 顺序号
	 */
	protected int sequence = 1;
	/**
	 * 车队名称
	 */
	protected String shortName = "";
	/**
	 * 预约时间
	 */
	protected String appointTime = "";
	/**
	 * 订舱号
	 */
	protected String bookingNo = "";
	/**
	 * 第二个订舱号
	 */
	protected String otherBookingNo = "";
	/**
	 * 柜型
	 */
	protected String containerType = "";
	/**
	 * 箱号
	 */
	protected String containerNo = "";
	/**
	 * 第二个箱号
	 */
	protected String otherContainerNo = "";
	/**
	 * 封号
	 */
	protected String sealNo = "";
	/**
	 * 第二个封号
	 */
	protected String otherSealNo = "";
	/**
	 * 是否做一柜两票
	 */
	protected int ifdoubleCom = 1;

	/**
	 * 报关方式
	 */
	protected String customsMode = "";
	/**
	 * 起点
	 */
	protected String origin = "";
	/**
	 * 中转线路
	 */
	protected String route = "";

	/**
	 * 车牌号
	 */
	protected String vehicleNo = "";
	/**
	 * 司机姓名
	 */
	protected String driverName = "";
	/**
	 * 司机电话
	 */
	protected String driverPhone = "";
	/**
	 * 承运企业
	 */
	protected String carrier = "";


	/**
	 * 订舱方工厂名
	 */
	protected String factoryShortName = "";

	/**
	 * 联系人
	 */
	protected String contact = "";
	/**
	 * 联系电话
	 */
	protected String telephone = "";


	/**
	 * 装货地址
	 */
	protected String address = "";

	/**
	 * 创建时间
	 */
	protected String createTime = "";
	/**
	 * 跟新时间
	 */
	protected String updateTime = "";
	/**
	 * 审核人
	 */
	protected String auditor = "";
	/**
	 * 审核时间
	 */
	protected String auditTime = "";
	/**
	 * 付款方式
	 */
	protected String payType = "";
	/**
	 * 付款状态
	 */
	protected String payStatus = "";
	/**
	 * 签收人
	 */
	protected String signer = "";
	/**
	 * 签收时间
	 */
	protected String signTime = "";
	/**
	 * 发货备注
	 */
	protected String shipperRemark = "";
	
	/**
	 * Returns empty text until setAccreditId stores a non-null value.
	 */
	public String getAccreditId() {
		return accreditId;
	}

	/**
	 * Stored without a range check; zero and negative numbers are kept as given.
	 */
	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	/**
	 * A null argument returns early and keeps the previous value: after setBusiId("B1") and then
	 * setBusiId(null), getBusiId still returns "B1". Empty text, by contrast, is stored and
	 * overwrites it.
	 */
	public void setBusiId(String busiId) {
		if (busiId == null) return;
		this.busiId = busiId;
	}

	public String getBusiId() {
		return busiId;
	}

	/**
	 * Any int is accepted; nothing limits the flag to a fixed set of values.
	 */
	public void setIfdoubleCom(int ifdoubleCom) {
		this.ifdoubleCom = ifdoubleCom;
	}

	public void setAccreditId(String accreditId) {
		if (accreditId == null) return;
		this.accreditId = accreditId;
	}

	/**
	 * Returns 1 for a new instance, since the field is initialised to 1 rather than 0.
	 */
	public int getSequence() {
		return sequence;
	}

	/**
	 * The order's values are kept as text and never parsed, so a value is held exactly as received.
	 */
	public void setShortName(String shortName) {
		if (shortName == null) return;
		this.shortName = shortName;
	}

	public String getShortName() {
		return shortName;
	}

	public void setAppointTime(String appointTime) {
		if (appointTime == null) return;
		this.appointTime = appointTime;
	}

	public String getAppointTime() {
		return appointTime;
	}

	/**
	 * Upper and lower case are kept exactly; nothing here normalises the booking number.
	 */
	public void setBookingNo(String bookingNo) {
		if (bookingNo == null) return;
		this.bookingNo = bookingNo;
	}

	public String getBookingNo() {
		return bookingNo;
	}

	/**
	 * Set independently of bookingNo; changing one never alters the other.
	 */
	public void setOtherBookingNo(String otherBookingNo) {
		if (otherBookingNo == null) return;
		this.otherBookingNo = otherBookingNo;
	}

	public String getOtherBookingNo() {
		return otherBookingNo;
	}

	public void setContainerType(String containerType) {
		if (containerType == null) return;
		this.containerType = containerType;
	}

	public String getContainerType() {
		return containerType;
	}

	public void setContainerNo(String containerNo) {
		if (containerNo == null) return;
		this.containerNo = containerNo;
	}

	public String getContainerNo() {
		return containerNo;
	}

	/**
	 * Paired with containerNo the same way the booking numbers are paired: two separate fields
	 * with no cross-check between them.
	 */
	public void setOtherContainerNo(String otherContainerNo) {
		if (otherContainerNo == null) return;
		this.otherContainerNo = otherContainerNo;
	}

	public String getOtherContainerNo() {
		return otherContainerNo;
	}

	public void setSealNo(String sealNo) {
		if (sealNo == null) return;
		this.sealNo = sealNo;
	}

	public String getSealNo() {
		return sealNo;
	}

	/**
	 * Like setSealNo, ignores null; the two seal numbers share no validation.
	 */
	public void setOtherSealNo(String otherSealNo) {
		if (otherSealNo == null) return;
		this.otherSealNo = otherSealNo;
	}

	public String getOtherSealNo() {
		return otherSealNo;
	}

	public void setCustomsMode(String customsMode) {
		if (customsMode == null) return;
		this.customsMode = customsMode;
	}

	/**
	 * Reads 1 until setIfdoubleCom is called.
	 */
	public int getIfdoubleCom() {
		return ifdoubleCom;
	}

	public void setFactoryShortName(String factoryShortName) {
		if (factoryShortName == null) return;
		this.factoryShortName = factoryShortName;
	}

	public String getFactoryShortName() {
		return factoryShortName;
	}

	public void setContact(String contact) {
		if (contact == null) return;
		this.contact = contact;
	}

	public String getContact() {
		return contact;
	}

	public void setTelephone(String telephone) {
		if (telephone == null) return;
		this.telephone = telephone;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setAddress(String address) {
		if (address == null) return;
		this.address = address;
	}

	public String getAddress() {
		return address;
	}

	/**
	 * Stores the shipper's remark verbatim, including empty text, which replaces an earlier
	 * remark.
	 */
	public void setShipperRemark(String shipperRemark) {
		if (shipperRemark == null) return;
		this.shipperRemark = shipperRemark;
	}

	public String getShipperRemark() {
		return shipperRemark;
	}
}
