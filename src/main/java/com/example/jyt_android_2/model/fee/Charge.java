package com.example.jyt_android_2.model.fee;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * sequence starts at Integer.MIN_VALUE, so an unset sequence differs from 0 or any ordinary value.
 * id, piece and ifdoubleCon are stored without range checks.
 */
public class Charge implements Serializable {
		/**
		 * 编号
		 */
		protected  int   id = 0;
		/**
		 * 认证ID
		 */
		protected  String accreditId = "";
		/**
		 * 派车单号
		 */
		protected  String busiId = "";
		/**
		 * 顺序号
		 */
		protected  int   sequence = Integer.MIN_VALUE;
		/**
		 * 提单号
		 */
		protected  String bookingNo = "";
		/**
		 * 件数
		 */
		protected  int   piece = 0;
		/**
		 * 毛重
		 */
		protected  double weight = 0.0;
		/**
		 * 体积
		 */
		protected  double cubage = 0.0;
		/**
		 * 货物名称
		 */
		protected  String goodsName = "";
		/**
		 * 描述
		 */
		protected  String description = "";
		/**
		 * 是否一柜两票
		 */
		protected  int   ifdoubleCon = 1;


		public int getId() {
			return id;
		}

		public double getWeight() {
			return weight;
		}

		public void setWeight(double weight) {
			// Rounds to 4 decimal places using the exact binary value of the double. For example,
			// 0.03125 is an exact tie and rounds down to 0.0312. NaN or infinity makes BigDecimal
			// throw NumberFormatException.
			this.weight = new BigDecimal(weight).setScale(4, BigDecimal.ROUND_HALF_DOWN).doubleValue();
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setAccreditId(String accreditId) {
			if (accreditId == null) return;
			this.accreditId = accreditId;
		}
		public String getAccreditId() {
			return accreditId;
		}

		public void setCubage(double cubage) {
			// Same 4-place half-down rounding as setWeight, with the same NumberFormatException
			// for NaN or infinity.
			this.cubage = new BigDecimal(cubage).setScale(4, BigDecimal.ROUND_HALF_DOWN).doubleValue();
		}

		public void setSequence(int sequence) {
			this.sequence = sequence;
		}

		public void setBusiId(String busiId) {
			if (busiId == null) return;
			this.busiId = busiId;
		}

		public String getBusiId() {
			return busiId;
		}

		public void setPiece(int piece) {
			this.piece = piece;
		}

		public void setBookingNo(String bookingNo) {
			if (bookingNo == null) return;
			this.bookingNo = bookingNo;
		}

		public int getSequence() {
			return sequence;
		}

		public void setIfdoubleCon(int ifdoubleCon) {
			this.ifdoubleCon = ifdoubleCon;
		}

		public void setGoodsName(String goodsName) {
			if (goodsName == null) return;
			this.goodsName = goodsName;
		}

		public String getBookingNo() {
			return bookingNo;
		}

		public int getPiece() {
			return piece;
		}

		public double getCubage() {
			return cubage;
		}

}
