/*
 * Unit tests for container number checks: the number must be 11 characters, letters in the first
 * four places and digits after them, and the last digit must match the check digit.
 */
package com.example.jyt_android_2.container.validate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CheckCodeValidatorTest {

	@Test
	public void acceptsAValidIso6346Number() {
		// Under ISO 6346 the weighted sum for CSQU305438 is 6185, and 6185 mod 11 = 3, which
		// matches the last digit.
		assertTrue(CheckCodeValidator.isValid("CSQU3054383"));
	}

	@Test
	public void aRemainderOfTenTakesCheckDigitZero() {
		// Here the weighted sum of CSQU305430 is 2089, and 2089 mod 11 = 10, which the check digit
		// writes as 0.
		assertTrue(CheckCodeValidator.isValid("CSQU3054300"));
	}

	@Test
	public void refusesAWrongCheckDigit() {
		assertFalse(CheckCodeValidator.isValid("CSQU3054384"));
	}

	@Test
	public void refusesAWrongLength() {
		assertFalse(CheckCodeValidator.isValid("CSQU305438"));
		assertFalse(CheckCodeValidator.isValid("CSQU30543830"));
	}

	@Test
	public void refusesADigitWhereALetterBelongsAndALetterWhereADigitBelongs() {
		assertFalse(CheckCodeValidator.isValid("CS1U3054383"));
		assertFalse(CheckCodeValidator.isValid("CSQU30A4383"));
	}
}
