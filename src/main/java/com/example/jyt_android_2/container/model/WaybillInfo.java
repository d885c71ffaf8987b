package com.example.jyt_android_2.container.model;

import java.io.Serializable;

/**
 * Serializable record for one waybill. Every String field starts as "", and the null-guarded
 * setters keep that, so a getter whose field has a setter never returns null.
 */
public class WaybillInfo implements Serializable {

	/**
	 * 提单号
	 */
	protected String bookingNo = "";
	/**
	 * 面单号
	 */
	protected String waybillNo = "";
	/**
	 * 件次
	 */
	protected int sequence = 1;
	/**
	 * 件数
	 */
	protected String piece = "";
	/**
	 * 毛重
	 */
	protected String weight = "";
	/**
	 * 体积
	 */
	protected String cubage = "";
	/**
	 * 事物代码
	 */
	protected String busiId = "";
	/**
	 * 收货人
	 */
	protected String consignee = "";
	/**
	 * 收货人电话
	 */
	protected String consigneePhone = "";
	/**
	 * 收货人地址
	 */
	protected String consigneeAddr = "";
	/**
	 * 发货人
	 */
	protected String shipper = "";
	/**
	 * 发货人电话
	 */
	protected String shipperPhone = "";
	/**
	 * 状态
	 */
	protected int status = 1;

	/**
	 * 备注
	 */
	protected String remark = "";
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
	 * 货物名称
	 */
	protected String goodsName = "";

	/**
	 * 货物类型
	 */
	protected String goodsType = "";
	/**
	 * 包装类型
	 */
	protected String packType = "";


	/**
	 * 目的地
	 */
	protected String destination = "";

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
	 * 短描述
	 */
	protected String memo = "";
	
	public String getBookingNo() {
		return bookingNo;
	}

	/**
	 * Any int is stored, including zero or negative. The default is 1.
	 */
	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public void setWaybillNo(String waybillNo) {
		// A null argument is ignored and the previous value stays. Pass "" to clear a field
		// instead.
		if (waybillNo == null) return;
		this.waybillNo = waybillNo;
	}

	public String getWaybillNo() {
		return waybillNo;
	}

	/**
	 * Stored as given with no range check. The default is 1.
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	public void setBookingNo(java.lang.String bookingNo) {
		if (bookingNo == null) return;
		this.bookingNo = bookingNo;
	}

	public int getSequence() {
		return sequence;
	}

	/**
	 * Piece, weight and cubage are kept as text and never parsed, so a non-numeric value is held
	 * exactly as entered.
	 */
	public void setPiece(String piece) {
		if (piece == null) return;
		this.piece = piece;
	}

	public String getPiece() {
		return piece;
	}

	public void setWeight(String weight) {
		if (weight == null) return;
		this.weight = weight;
	}

	public String getWeight() {
		return weight;
	}

	public void setCubage(String cubage) {
		if (cubage == null) return;
		this.cubage = cubage;
	}

	public String getCubage() {
		return cubage;
	}

	public void setBusiId(String busiId) {
		if (busiId == null) return;
		this.busiId = busiId;
	}

	public String getBusiId() {
		return busiId;
	}

	public void setConsignee(String consignee) {
		if (consignee == null) return;
		this.consignee = consignee;
	}

	public String getConsignee() {
		return consignee;
	}

	public void setConsigneePhone(String consigneePhone) {
		if (consigneePhone == null) return;
		this.consigneePhone = consigneePhone;
	}

	public String getConsigneePhone() {
		return consigneePhone;
	}

	public void setConsigneeAddr(String consigneeAddr) {
		if (consigneeAddr == null) return;
		this.consigneeAddr = consigneeAddr;
	}

	public String getConsigneeAddr() {
		return consigneeAddr;
	}

	public void setShipper(String shipper) {
		if (shipper == null) return;
		this.shipper = shipper;
	}

	public String getShipper() {
		return shipper;
	}

	public void setShipperPhone(String shipperPhone) {
		if (shipperPhone == null) return;
		this.shipperPhone = shipperPhone;
	}

	public String getShipperPhone() {
		return shipperPhone;
	}

	public void setRemark(String remark) {
		if (remark == null) return;
		this.remark = remark;
	}

	public int getStatus() {
		return status;
	}

	public void setGoodsName(String goodsName) {
		if (goodsName == null) return;
		this.goodsName = goodsName;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsType(String goodsType) {
		if (goodsType == null) return;
		this.goodsType = goodsType;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setPackType(String packType) {
		if (packType == null) return;
		this.packType = packType;
	}

	public String getPackType() {
		return packType;
	}

	public void setDestination(String destination) {
		if (destination == null) return;
		this.destination = destination;
	}

	public String getDestination() {
		return destination;
	}

	public void setMemo(String memo) {
		if (memo == null) return;
		this.memo = memo;
	}

	public String getMemo() {
		return memo;
	}
}
