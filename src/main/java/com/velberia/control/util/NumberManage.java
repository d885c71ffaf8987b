package com.velberia.control.util;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 数值管理类.
 */
public class NumberManage extends AbstractNumberManage {
	public NumberManage(String format) {    							
		numberFormat = new DecimalFormat(format);	
	}
	public NumberManage(NumberFormat numberFormat) {		   
		// The format is cloned, so later changes to the caller's NumberFormat do not affect this
		// instance.
		this.numberFormat = (NumberFormat)numberFormat.clone();    		
	}	
	/**
	 * 左边定长（整数）.
	 *@param number 数值
	 *@param addChar 填充字符
	 *@param length 长度
	 *@return 新数值字符串
	 */
	public static String leftFixed(int number, char addChar, int length) {
		String s = null;
		// Lengths outside 1..64 skip padding and return the plain number string.
		if((length > 0) && (length <= 64)) {
			s = String.valueOf(number);
			// A number longer than length keeps its leftmost characters, so 12345 with length 3
			// gives "123".
			if(s.length() >= length)
				s = s.substring(0, length);
			else {
				// Padding goes before the digits: 42 with length 5 and '0' gives "00042".
				StringBuffer sb = new StringBuffer(length);
				int len = length - s.length();
				for(int i = 0;i < len; i++)
					sb.append(addChar);				
				sb.append(s);
				s = sb.toString();
			}
		} else/*长度错误*/
			s = String.valueOf(number);
		return s;
	}
	/**
	 * 左边定长（整数）.
	 *@param number 数值
	 *@param length 长度
	 *@return 新字符串
	 */
	public static String leftFixed(int number, int length) {
		return leftFixed(number, '0', length);
	}
	/**
	 * 测试方法.
	 */
	public static void main(String args[]) {
		NumberManage nm = new NumberManage("0.00");
		System.out.println(nm.format(-0.9650643236273128, 2));
		System.out.println(nm.multiply(-0.9650643236273128, 100.0, 2));
		System.out.println("2011-01-27 08:15:10".substring(11, 13));
	}
	/**
	 * 右边定长（整数）.
	 *@param number 数值
	 *@param addChar 填充字符
	 *@param length 长度
	 *@return 新数值字符串
	 */
	public static String rightFixed(int number, char addChar, int length) {
		String s = null;
		if((length > 0) && (length <= 64)) {
			s = String.valueOf(number);
			if(s.length() >= length)
				s = s.substring(0, length);
			else {
				// Padding goes after the digits: 42 with length 5 and '0' gives "42000".
				StringBuffer sb = new StringBuffer(length);
				sb.append(s);
				int len = length - s.length();
				for(int i = 0;i < len; i++)
					sb.append(addChar);
				s = sb.toString();
			}
		} else/*长度错误*/
			s = String.valueOf(number);
		return s;
	}
	/**
	 * 右边定长（整数）.
	 *@param number 数值
	 *@param length 长度
	 *@return 新字符串
	 */
	public static String rightFixed(int number, int length) {
		return rightFixed(number, '0', length);
	}
	/**
	 * 转换为大写的人民币金额.
	 *@param money 人民币金额
	 *@return 大写的人民币金额
	 */
	public static String toBigMoney(double money) {
		return BigMoney.toBigMoney(money);
	}
}
