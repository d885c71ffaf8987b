/*
 * Holds process-wide formatting defaults (charset, locale, date, date-time and number patterns)
 * and shared helper instances built from them when the class loads. Static fields initialize in
 * textual order, so the default values must stay declared above the managers that read them. The
 * setters change the defaults afterward and push the new values into the existing helpers instead
 * of rebuilding them.
 */
package com.velberia.control;

import com.velberia.control.database.WebPager;
import com.velberia.control.util.DateManage;
import com.velberia.control.util.NumberManage;
import com.velberia.control.util.StringManage;

import java.text.DateFormatSymbols;
import java.util.Locale;
import java.util.Properties;

public final class Console {

	/**
	 * 默认字符集设置
	 */
	private static String charset = Constants.FS_UTF_8;
	/**
	 * 默认地区设置
	 */
	private static Locale locale = Locale.SIMPLIFIED_CHINESE;

	/**
	 * 默认日期格式：年-月-日
	 */
	private static String datePattern = Constants.FS_DATE_PATTERN;
	/**
	 * 默认日期时间格式：年-月-日 时：分：秒
	 */
	private static String dateTimePattern = Constants.FS_DATETIME_PATTERN;

	/**
	 * 货币格式声明
	 */
	private static String numberPattern = Constants.FS_NUMBER_PATTERN;

	/**
	 * 默认的字符串管理器
	 */
	private static StringManage stringManage = new StringManage(charset);

	/**
	 * 共享页面管理器单例
	 */
	public static final WebPager pager = new WebPager();

	/**
	 * 共享日期管理器单例
	 */
	public static final DateManage FS_DATE = new DateManage(datePattern,
			locale);
	/**
	 * 共享分时秒管理器单例
	 */
	public static final DateManage FS_TIME = new DateManage(dateTimePattern,
			locale);

	/**
	 * 共享货币管理器单例
	 */
	public static final NumberManage FS_NUMBER = new NumberManage(numberPattern);
	
	public static Properties S_System_Config = new Properties();

	public static String getDefaultCharset() {
		return charset;
	}

	public static Locale getDefaultLocale() {
		return locale;
	}

	private Console() {
	}

	/**
	 * A null argument is ignored; otherwise the interned name replaces the default and is also
	 * handed to the shared string manager.
	 */
	public static void setDefaultCharset(String defaultCharset) {
		if (defaultCharset != null) {
			charset = (defaultCharset.intern());
			stringManage.setCharset((defaultCharset.intern()));
		}
	}

	/**
	 * Only the date format symbols of both shared date managers change; their patterns stay as
	 * they were set at load time.
	 */
	public static void setDefaultLocale(Locale defaultLocale) {
		if (defaultLocale == null)
			throw new NullPointerException();
		else {
			locale = defaultLocale;
			DateFormatSymbols dfs = new DateFormatSymbols(defaultLocale);
			FS_DATE.setDateFormatSymbols(dfs);
			FS_TIME.setDateFormatSymbols(dfs);
		}
	}

}
