/*
 * Hashes a string's platform-default-charset bytes with MD5 and returns the 16-byte digest as 32
 * uppercase hex characters, or null if anything fails, including null input.
 */
package com.velberia.control.cryptography;

import java.security.MessageDigest;

/**
 * <p>
 * Description:
 * <p>
 * 对密码进行MD5加密
 */
public class MD5 {

	public static final String encrypt(String inString) {
		byte[] temp, md;
		String result = null;
		char hexChars[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'A', 'B', 'C', 'D', 'E', 'F' };

		try {
			temp = inString.getBytes();

			// 使用MD5创建安全摘要
			MessageDigest messageDigest;
			messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(temp);
			md = messageDigest.digest();

			int j = md.length;
			char str[] = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte byte0 = md[i];
				// Writes the high nibble first: for byte 0xA5 the shift and mask give 10 and then
				// 5, written as "A5".
				str[k++] = hexChars[byte0 >>> 4 & 0xf];
				str[k++] = hexChars[byte0 & 0xf];
			}
			result = new String(str);

		} catch (Exception e) {
		}

		return result;

	}

	public static void main(String[] args) {

		System.out.println(MD5.encrypt("123456"));

	}
}
