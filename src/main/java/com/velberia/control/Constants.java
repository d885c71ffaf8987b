/*
 * Collects the string constants shared across the application: default date, date-time and number
 * patterns, default resource paths under /WEB-INF, short configuration entry names, charset names
 * and weekday labels. Every field except the weekday array is a compile-time constant, so classes
 * that use one inline its value when they are compiled and must be recompiled to see a change.
 * FS_DEFAULT_DB_PROVIDER_ID is concatenated from FS_DB_PROVIDER_PREFIX, so a change to the prefix
 * also changes the default identifier.
 */
package com.velberia.control;

/**
 * The class holds only static members, and its values are reached through the class name; it is
 * not final and keeps the implicit public constructor.
 */
public class Constants {

	/**
	 * 默认日期格式：年-月-日
	 */
	public final static String FS_DATE_PATTERN = "yyyy-MM-dd";

	/**
	 * 默认日期时间格式：年-月-日 时：分：秒
	 */
	public final static String FS_DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

	/**
	 * 金额的默认显示格式
	 */
	public final static String FS_NUMBER_PATTERN = "0.00";

	/**
	 * 默认系统配置文件路径
	 */
	public final static String FS_DEFAULT_CONFIG_PATH = "/WEB-INF/config.properties";

	/**
	 * 默认系统配置，授权路径
	 */
	public final static String FS_DEFAULT_LICENSE_PATH = "/WEB-INF/configs/kingsoft.license";

	/**
	 * 默认系统配置，AJAX配置文件存储路径
	 */
	public final static String FS_DEFAULT_AJAX_PATH = "/WEB-INF/configs/ajax/";

	/**
	 * 默认系统配置，模块资源配置导入路径
	 */
	public final static String FS_DEFAULT_MODULE_PATH = "/WEB-INF/configs/module/";

	/**
	 * 日志配置文件存储路径
	 */
	public final static String FS_DEFAULT_LOG4J_PATH = "/WEB-INF/log4j-config.xml";

	/**
	 * 默认文件存储路径
	 */
	public final static String FS_DEFAULT_FILE_REPOSITORY = "/WEB-INF/upload-files";

	/**
	 * 默认EXCEL模板存储路径
	 */
	public final static String FS_DEFAULT_EXCEL_TEMPLATE_REPOSITORY = "/WEB-INF/excel-template";
	/**
	 * 默认TESSERACT OCR存储路径
	 */
	public final static String FS_DEFAULT_TESSERACT_OCR_REPOSITORY = "/WEB-INF/tesseract";

	/**
	 * 默认的数据源配置表信息
	 */
	public final static String FS_DEFAULT_DB_POOL_TABLE = "data_source";

	/**
	 * 默认数据库供应者前缀
	 */
	public final static String FS_DB_PROVIDER_PREFIX = "$KINGSOFT_";

	/**
	 * 默认数据源
	 */
	public final static String FS_DEFAULT_DB_PROVIDER_ID = FS_DB_PROVIDER_PREFIX
			+ "DEFAULT_POOL";

	/**
	 * 调试模式配置参数
	 */
	public final static String FS_SYS_CONFIG_DEBUG = "debug";
	
	/**
	 * 系统调试参数的文件存放路径
	 */
	public final static String FS_SYS_CONFIG_DEBUG_FILE = "debug-config";

	/**
	 * 系统配置文件
	 */
	public final static String FS_SYS_CONFIG_SYSTEM_FILE = "system-config";

	/**
	 * 系统默认数据库URL地址
	 */
	public final static String FS_SYS_DEFAULT_DB_URL = "db_url";

	/**
	 * 系统默认数据库驱动类型
	 */
	public final static String FS_SYS_DEFAULT_DB_DRIVER = "db_driver";

	/**
	 * 系统默认数据库连接用户名
	 */
	public final static String FS_SYS_DEFAULT_DB_USER = "db_user";

	/**
	 * 系统默认数据库连接密码
	 */
	public final static String FS_SYS_DEFAULT_DB_PASSWORD = "db_password";

	/**
	 * 系统默认数据库连接池最大可用连接数量
	 */
	public final static String FS_SYS_DEFAULT_DB_MAX_ACTIVE = "db_max_active";

	/**
	 * 系统默认数据库连接池最大休眠连接数量
	 */
	public final static String FS_SYS_DEFAULT_DB_MAX_IDLE = "db_max_idle";

	/**
	 * 系统默认数据库方言
	 */
	public final static String FS_SYS_DEFAULT_DB_DIALECT = "db_dialect";

	/**
	 * 系统的文件存储路径配置名称
	 */
	public final static String FS_SYS_CONFIG_FILE_REPOSITORY = "file-repository";

	/**
	 * 系统的导入EXCEL模板存储路径配置名称
	 */
	public final static String FS_SYS_CONFIG_EXCEL_TEMPLATE_REPOSITORY = "excel-template-repository";

	/**
	 * 系统的TESSERACT OCR存储路径配置名称
	 */
	public final static String FS_SYS_CONFIG_TESSERACT_OCR_REPOSITORY = "tesseract-ocr-repository";

	/**
	 * 系统的数据源配置表配置
	 */
	public final static String FS_SYS_DB_POOL_TABLE = "db_pool_table";

	/**
	 * 系统的授权文件配置路径
	 */
	public final static String FS_SYS_CONFIG_LIENSE_PATH = "license";

	/**
	 * 系统的ajax默认配置路径
	 */
	public final static String FS_SYS_CONFIG_AJAX_PATH = "ajax-config";

	/**
	 * 系统的模块资源默认配置导入路径
	 */
	public final static String FS_SYS_CONFIG_MODULE_PATH = "module-config";

	/**
	 * 系统的每次ajax调用所穿回数据的最大条目
	 */
	public final static String FS_SYS_CONFIG_AJAX_DATA_AMOUNT = "ajax-data-amount";

	/**
	 * 系统的ajax实现方式
	 */
	public final static String FS_SYS_CONFIG_AJAX_IMPLEMENT = "ajax-implement";

	/**
	 * 系统的默认线程池配置
	 */
	public final static String FS_SYS_CONFIG_THREAD = "thread";

	/**
	 * 系统的定时器服务配置
	 */
	public final static String FS_SYS_CONFIG_TIMER = "timer";

	/**
	 * 系统的生命周期配置
	 */
	public final static String FS_SYS_CONFIG_LIFECYCLE = "lifecycle";

	/**
	 * 系统的数据源日志记录服务配置
	 */
	public final static String FS_SYS_DB_CHANGE_LOGGED = "db-change-logged";

	/**
	 * 常用编码类型
	 */
	public final static String FS_UTF_8 = "UTF-8";
	/**
	 * Charset names here are plain strings that Java resolves only when they are passed to calls
	 * such as String.getBytes, which throw UnsupportedEncodingException if the platform lacks the
	 * charset.
	 */
	public final static String FS_GB2312 = "GB2312";

	/**
	 * GBK is a superset of GB2312, so text in either encoding can be decoded with this name.
	 */
	public final static String FS_GBK = "GBK";

	/**
	 * ISO-8859-1编码类型
	 */
	public final static String FS_ISO_8859_1 = "ISO-8859-1";

	/**
	 * Index 0 is empty so that a day number from 1 for Sunday to 7 for Saturday selects its label
	 * directly, matching Calendar.DAY_OF_WEEK values; e.g. 2 gives 星期一.
	 */
	public final static String[] FS_WEEK = { "", "星期天", "星期一", "星期二", "星期三",
			"星期四", "星期五", "星期六" };

}
