/*
 * Checks an eleven-character code made of four capital letters, six digits and a check digit. Each
 * letter is mapped through letterValues, and each of the first ten characters is weighted by a
 * power of two from 1 to 512. The weighted sum is taken modulo 11, a result of 10 becomes 0, and
 * that value must equal the last digit.
 */
package com.example.jyt_android_2.container.validate;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class CheckCodeValidator {
	/**
	 * Keys are single upper-case letters only, so a lower-case letter or any other character fails
	 * the lookup; the map is filled once in the static block and only read afterwards.
	 */
	private static final ConcurrentMap letterValues = new ConcurrentHashMap();
	static {
		letterValues.put("A", Integer.valueOf(10));
		letterValues.put("B", Integer.valueOf(12));
		letterValues.put("C", Integer.valueOf(13));
		letterValues.put("D", Integer.valueOf(14));
		letterValues.put("E", Integer.valueOf(15));
		letterValues.put("F", Integer.valueOf(16));
		letterValues.put("G", Integer.valueOf(17));
		letterValues.put("H", Integer.valueOf(18));
		letterValues.put("I", Integer.valueOf(19));
		letterValues.put("J", Integer.valueOf(20));
		letterValues.put("K", Integer.valueOf(21));
		letterValues.put("L", Integer.valueOf(23));
		letterValues.put("M", Integer.valueOf(24));
		letterValues.put("N", Integer.valueOf(25));
		letterValues.put("O", Integer.valueOf(26));
		letterValues.put("P", Integer.valueOf(27));
		letterValues.put("Q", Integer.valueOf(28));
		letterValues.put("R", Integer.valueOf(29));
		letterValues.put("S", Integer.valueOf(30));
		letterValues.put("T", Integer.valueOf(31));
		letterValues.put("U", Integer.valueOf(32));
		letterValues.put("V", Integer.valueOf(34));
		letterValues.put("W", Integer.valueOf(35));
		letterValues.put("X", Integer.valueOf(36));
		letterValues.put("Y", Integer.valueOf(37));
		letterValues.put("Z", Integer.valueOf(38));
	}

	public static boolean isValid(String cNumber) {
		// A null cNumber throws NullPointerException here rather than returning false.
		if (cNumber.length() != 11) {
			return false;
		}
		String letter1 = cNumber.substring(0, 1);
		if (letterValues.get(letter1) == null) {
			return false;
		}
		String letter2 = cNumber.substring(1, 2);
		if (letterValues.get(letter2) == null) {
			return false;
		}
		String letter3 = cNumber.substring(2, 3);
		if (letterValues.get(letter3) == null) {
			return false;
		}
		String letter4 = cNumber.substring(3, 4);
		if (letterValues.get(letter4) == null) {
			return false;
		}
		String n1 = cNumber.substring(4, 5);
		// Each one-character piece is accepted only if it occurs in the digit string, which keeps
		// the later parseInt calls from failing.
		if ("0123456789".indexOf(n1) < 0) {
			return false;
		}
		String n2 = cNumber.substring(5, 6);
		if ("0123456789".indexOf(n2) < 0) {
			return false;
		}
		String n3 = cNumber.substring(6, 7);
		if ("0123456789".indexOf(n3) < 0) {
			return false;
		}
		String n4 = cNumber.substring(7, 8);
		if ("0123456789".indexOf(n4) < 0) {
			return false;
		}
		String n5 = cNumber.substring(8, 9);
		if ("0123456789".indexOf(n5) < 0) {
			return false;
		}
		String n6 = cNumber.substring(9, 10);
		if ("0123456789".indexOf(n6) < 0) {
			return false;
		}
		String n7 = cNumber.substring(10, 11);
		if ("0123456789".indexOf(n7) < 0) {
			return false;
		}
		// Example: ABCD1234560 gives 10+24+52+112+16+64+192+512+1280+3072 = 5334, and 5334 % 11 =
		// 10, which becomes 0 and matches the last digit, so it is valid; ABCD1234567 fails.
		int total = 0;
		total += ((Integer) letterValues.get(letter1)).intValue() * 1;
		total += ((Integer) letterValues.get(letter2)).intValue() * 2;
		total += ((Integer) letterValues.get(letter3)).intValue() * 4;
		total += ((Integer) letterValues.get(letter4)).intValue() * 8;
		total += Integer.parseInt(n1) * 16;
		total += Integer.parseInt(n2) * 32;
		total += Integer.parseInt(n3) * 64;
		total += Integer.parseInt(n4) * 128;
		total += Integer.parseInt(n5) * 256;
		total += Integer.parseInt(n6) * 512;
		int check = total % 11;
		// A remainder of 10 cannot match a single digit, so it is folded to 0; a last digit of 0
		// therefore accepts both remainder 0 and remainder 10.
		if (check == 10) {
			check = 0;
		}
		if (check == Integer.parseInt(n7)) {
			return true;
		}
		return false;
	}
}
