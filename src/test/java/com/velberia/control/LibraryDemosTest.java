/*
 * Runs the main methods of the library demos with System.out captured and compares their printed
 * text. It then checks money amounts of eight digits written in capital numerals, and how a
 * BaseException's codes combine into one error code.
 */
package com.velberia.control;

import static org.junit.Assert.assertEquals;

import com.velberia.control.cryptography.DES;
import com.velberia.control.cryptography.MD5;
import com.velberia.control.exception.BaseException;
import com.velberia.control.util.BigMoney;
import com.velberia.control.util.NumberManage;
import com.velberia.control.util.StringManage;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

public class LibraryDemosTest {

	private interface Demo {
		void run(String[] args) throws Exception;
	}

	/**
	 * System.out is replaced by a UTF-8 stream over a buffer and put back in the finally block
	 * even when the demo throws. Carriage returns are removed so the expected text holds for any
	 * line separator.
	 */
	private static String output(Demo demo) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured, true, "UTF-8"));
		try {
			demo.run(new String[0]);
		} finally {
			System.setOut(out);
		}
		return captured.toString(StandardCharsets.UTF_8.name()).replace("\r", "");
	}

	@Test
	public void theDemosRun() throws Exception {
		assertEquals("sz\nshenzhen\n", output(StringManage::main));
		assertEquals("E10ADC3949BA59ABBE56E057F20F883E\n", output(MD5::main));
		assertEquals("2561\n", output(BaseException::main));
		assertEquals("负  贰万壹仟伍佰陆拾捌圆壹角伍分\n壹万零伍圆贰角壹分\n", output(BigMoney::main));
		assertEquals("-0.97\n-96.51\n08\n", output(NumberManage::main));
		String[] des = output(DES::main).split("\n");
		assertEquals("加密后的字符：dc32d93650aacc22391147a3f10df8a9ed36b1ea8cc7d449", des[1]);
		assertEquals("解密后的字符：测试文本example", des[2]);
	}

	@Test
	public void largeAmountsAndChangedCodesKeepTheirParts() {
		assertEquals("壹仟万圆", NumberManage.toBigMoney(10000000));
		assertEquals("壹仟贰佰叁拾肆万伍仟陆佰柒拾捌圆玖角", NumberManage.toBigMoney(12345678.9));
		BaseException exception = new BaseException(10, 1, "");
		exception.setCode(3);
		// Built with codes 10 and 1, the exception must report 0xa03 (2563) after setCode(3): 10
		// stays in the high byte and 3 replaces 1 in the low byte.
		assertEquals(0xa03, exception.getErrorCode());
	}
}
