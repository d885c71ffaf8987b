/*
 * Encrypts strings into hex text and back with single DES, using a key made from the first 8 UTF-8
 * bytes of a given or built-in key string. encrypt turns the string's bytes into cipher bytes
 * through a lazily created cipher and then into lowercase hex; decrypt turns the hex back into
 * bytes, deciphers them and rebuilds a string. Both return empty text for null or empty input and
 * swallow every exception, returning the input unchanged on failure. Each instance creates its two
 * ciphers once and reuses them for every call.
 */
package com.velberia.control.cryptography;

import com.velberia.control.Constants;
import com.velberia.control.util.StringManage;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.Security;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * 加密解密消息
 * 
 * 此加密解密接口采用DES加密解密技术
 * 
 */
public class DES {

	/**
	 * 默认密钥
	 */
	private static String defaultKeyString = "CHANGEME";

	/**
	 * 本对象的密钥
	 */
	private Key key = null;

	/**
	 * 加密器
	 */
	private Cipher encryptCipher = null;

	/**
	 * 解密器
	 */
	private Cipher decryptCipher = null;

	/**
	 * 单元测试
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		DES des = new DES();// 使用默认密钥
		System.out.println("加密前的字符：" + "测试文本example");
		System.out.println("加密后的字符："
				+ des.encrypt("测试文本example"));
		System.out.println("解密后的字符："
				+ des.decrypt(des.encrypt("测试文本example")));
		System.out
				.println(des
						.decrypt("26sWPaskzMWY7qq9qXpvYEuZUyD0-jmGvPOvWNi1UTcHShHwjLwhbHmS8CCq49w14ajR5OktjQWjt5OOtWQ"));
	}

	/**
	 * 默认构造方法，使用默认密钥
	 */
	public DES() {
		// 向JCE注册SunJCE提供者
		Security.addProvider(new com.sun.crypto.provider.SunJCE());
		// Adding a provider that is already installed has no effect, so constructing many
		// instances does not register duplicates.
		try {

			// 根据默认密钥生成二进制流
			initKey(defaultKeyString.getBytes(Constants.FS_UTF_8));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 指定密钥构造方法
	 * 
	 * @param keyStr
	 *            指定的密钥
	 */
	public DES(String keyStr) {
		// 向JCE注册SunJCE提供者
		Security.addProvider(new com.sun.crypto.provider.SunJCE());
		try {
			// 根据指定密钥生成二进制流
			initKey(keyStr.getBytes(Constants.FS_UTF_8));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 使用本对象，将字符串进行解密，失败时返回原字符串
	 * 
	 * @param source
	 *            要解密的字符串
	 * @return 解密后的字符串
	 */
	public String decrypt(String source) {
		try {
			if (StringManage.isEmpty(source)) {
				source = "";
			} else {
				// Any failure here, such as odd-length or non-hex input or a padding mismatch from
				// the wrong key, skips the assignment, and the original text is returned.
				byte[] decryImg = decryptBytes(hexStr2ByteArr(source));
				// Uses the platform default charset, matching the getBytes call in encrypt; both
				// ends need the same default for the text to round-trip.
				source = new String(decryImg);
			}

		} catch (Exception e) {
		}

		return source;

	}

	/**
	 * 使用本对象，将指定的字节进行解密
	 * 
	 * @param source
	 *            要解密的字节
	 * @return 解密后的字节
	 * @throws BadPaddingException
	 * @throws IllegalBlockSizeException
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeyException
	 * @throws NoSuchPaddingException
	 */
	private byte[] decryptBytes(byte[] source) throws InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		// 如果没有解密器，重新初始化解密器
		if (decryptCipher == null) {
			// The bare name DES takes the provider's default mode and padding, so the output is a
			// multiple of 8 bytes: a 5-byte input becomes 8 bytes, or 16 hex characters.
			decryptCipher = Cipher.getInstance("DES");
			decryptCipher.init(Cipher.DECRYPT_MODE, key);
		}
		// 数据解密
		return decryptCipher.doFinal(source);
	}

	/**
	 * 使用本对象，将字符串进行加密，失败时返回原字符串
	 * 
	 * @param source
	 *            要加密的字符串
	 * @return 加密后的16进制字符串
	 */
	public String encrypt(String source) {

		try {
			if (StringManage.isEmpty(source)) {
				source = "";
			} else {
				byte[] encryImg = encryptBytes(source.getBytes());
				source = byteArr2HexStr(encryImg);
			}
		} catch (Exception e) {
		}

		return source;
	}

	/**
	 * 使用本对象，将指定的字节进行加密
	 * 
	 * @param source
	 *            要加密的字节
	 * @return 加密后的字节
	 * @throws BadPaddingException
	 * @throws IllegalBlockSizeException
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeyException
	 * @throws NoSuchPaddingException
	 */
	private byte[] encryptBytes(byte[] source) throws InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		// 如果没有加密器，重新初始化加密器
		if (encryptCipher == null) {
			encryptCipher = Cipher.getInstance("DES");
			encryptCipher.init(Cipher.ENCRYPT_MODE, key);

		}
		// 数据加密
		return encryptCipher.doFinal(source);
	}

	/**
	 * 根据参数初始化密钥，如果字节数大于8，就只取前8个字节
	 */
	private void initKey(byte[] keyBytes) {

		try {
			// 根据指定密钥创建一个8字节的二进制流
			byte[] bts = new byte[8];
			// Shorter keys are padded with zero bytes and longer ones are cut at 8, e.g. a 3-byte
			// key becomes those 3 bytes followed by five zeros.
			for (int i = 0; i < keyBytes.length && i < bts.length; i++) {

				bts[i] = keyBytes[i];

			}

			key = new javax.crypto.spec.SecretKeySpec(bts, "DES");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 将字节数组转成16进制字符串
	 * 
	 * @param b
	 *            要转换的字节数组
	 * @return 转换后的16进制字符串
	 */
	public static String byteArr2HexStr(byte[] b) {
		int iLen = b.length;
		// 每个byte用两个字符才能表示，所以字符串的长度是数组长度的两倍
		StringBuffer sb = new StringBuffer(iLen * 2);
		for (int i = 0; i < iLen; i++) {
			// Each byte is shifted into the range 0 to 255 and written as two lowercase hex
			// digits, e.g. -1 becomes 255 and "ff", and 10 becomes "0a".
			int intTmp = b[i];
			// 把负数转成正数
			while (intTmp < 0) {
				intTmp = intTmp + 256;
			}
			// 小于0F的数需要在前面补0
			if (intTmp < 16) {
				sb.append("0");
			}
			sb.append(Integer.toString(intTmp, 16));
		}
		return sb.toString();
	}

	/**
	 * 将16进制字符串转换为字节数组
	 * 
	 * @param hexStr
	 *            16进制字符串
	 * @return byte[] 字节数组
	 */
	public static byte[] hexStr2ByteArr(String hexStr) {
		byte[] arr1 = hexStr.getBytes();
		int iLen1 = arr1.length;
		// 两个字符描述一个字节，所以字节数组长度是字符串长度的二分之一
		byte[] arr2 = new byte[iLen1 / 2];
		// Reads two characters per byte, e.g. "0aff" gives 10 and then 255, which the cast turns
		// into -1; with an odd length the final two-character read runs past the end and throws.
		for (int i = 0; i < iLen1; i = i + 2) {
			String strTmp = new String(arr1, i, 2);
			arr2[i / 2] = (byte) Integer.parseInt(strTmp, 16);
		}
		return arr2;
	}
}
