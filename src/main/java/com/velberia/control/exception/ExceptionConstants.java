package com.velberia.control.exception;

/**
 * <p>
 * 异常常量定义
 * </p>
 */
public class ExceptionConstants
{
    /**
     * 用户鉴权异常
     */
    public static final int FS_AUTHORITY_EXCEPTION = 1;

    /**
     * 服务层异常
     */
    public static final int FS_SERVICE_EXCEPTION = 2;

    /**
     * 数据库操作异常
     */
    public static final int FS_DATABASE_EXCEPTION = 3;

    /**
     * 程序错误异常
     */
    public static final int FS_CODE_EXCEPTION = 4;

    /**
     * Ajax异常
     */
    public static final int FS_AJAX_EXCEPTION = 5;

    /**
     * 持久层异常
     */
    public static final int FS_DAO_EXCEPTION = 6;

    /**
     * 文件操作异常
     */
    public static final int FS_FILE_EXCEPTION = 7;
}
