package org.kobjects.base64;

/**
 * Stand-in for kobjects' Base64: decoding is handed on to Android's own decoder.
 */
public class Base64 {

	public static byte[] decode(String s) {
		return android.util.Base64.decode(s, android.util.Base64.DEFAULT);
	}
}
