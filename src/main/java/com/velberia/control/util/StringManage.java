/*
 * Holds the charset name for this string helper, UTF-8 unless a constructor or setter supplies
 * another.
 */
package com.velberia.control.util;

/**
 * 字符串管理类.
 */
public class StringManage extends AbstractStringManage {
	public StringManage() {
	}
	public StringManage(String charset) {
		setCharset(charset);
	}
	// just for test
	public static void main(String args[]) {
		System.out.println(StringManage.getFirstSpell("深圳"));
		System.out.println(StringManage.getSpell("深圳"));
	}	
	/**
	 * 获取字符集.
	 */
	public String getCharset() {
		return charset;
	}
	/**
	 * 设置字符集.
	 * @param charset 编码字符集
	 */
	public void setCharset(String charset) {
		// Null or blank names are ignored and the current charset is kept, so getCharset never
		// returns null.
		if((charset != null) && !charset.trim().equals(""))
			this.charset = charset;
	}
	private String charset = "UTF-8";
}
