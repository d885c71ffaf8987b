package com.example.jyt_android_2.model.fee;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * flag starts at Integer.MIN_VALUE, so an unset flag differs from 0 or any ordinary value. code,
 * count and level are stored without range checks.
 */
public class Charge implements Serializable {
		/**
		 * 费用代码
		 */
		protected  int   code = 0;
		/**
		 * 费用名称
		 */
		protected  String name = "";
		/**
		 * 费用单位
		 */
		protected  String unit = "";
		/**
		 * 是否代收
		 */
		protected  int   flag = Integer.MIN_VALUE;
		/**
		 * 备注
		 */
		protected  String remark = "";
		/**
		 * 数量
		 */
		protected  int   count = 0;
		/**
		 * 费率
		 */
		protected  double amount = 0.0;
		/**
		 * 金额
		 */
		protected  double total = 0.0;
		/**
		 * 货币
		 */
		protected  String currency = "";
		/**
		 * 描述
		 */
		protected  String description = "";
		/**
		 * 费率层级
		 */
		protected  int   level = 1;


		public int getCode() {
			return code;
		}

		public double getAmount() {
			return amount;
		}

		public void setAmount(double amount) {
			// Rounds to 4 decimal places using the exact binary value of the double. For example,
			// 0.03125 is an exact tie and rounds down to 0.0312. NaN or infinity makes BigDecimal
			// throw NumberFormatException.
			this.amount = new BigDecimal(amount).setScale(4, BigDecimal.ROUND_HALF_DOWN).doubleValue();
		}

		public void setCode(int code) {
			this.code = code;
		}

		public void setName(String name) {
			if (name == null) return;
			this.name = name;
		}
		public String getName() {
			return name;
		}

		public void setTotal(double total) {
			// Same 4-place half-down rounding as setAmount, with the same NumberFormatException
			// for NaN or infinity.
			this.total = new BigDecimal(total).setScale(4, BigDecimal.ROUND_HALF_DOWN).doubleValue();
		}

		public void setFlag(int flag) {
			this.flag = flag;
		}

		public void setUnit(String unit) {
			if (unit == null) return;
			this.unit = unit;
		}

		public String getUnit() {
			return unit;
		}

		public void setCount(int count) {
			this.count = count;
		}

		public void setRemark(String remark) {
			if (remark == null) return;
			this.remark = remark;
		}

		public int getFlag() {
			return flag;
		}

		public void setLevel(int level) {
			this.level = level;
		}

		public void setCurrency(String currency) {
			if (currency == null) return;
			this.currency = currency;
		}

		public String getRemark() {
			return remark;
		}

		public int getCount() {
			return count;
		}

		public double getTotal() {
			return total;
		}

}
