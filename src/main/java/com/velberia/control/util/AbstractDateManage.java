/*
 * Holds a private copy of a DateFormat and formats dates with it; subclasses use the copy through
 * the protected field.
 */
package com.velberia.control.util;

import java.text.DateFormat;
import java.util.Date;

/**
 * <p>
 * 抽象时间操作工具类
 * </p>
 */
public abstract class AbstractDateManage
{
    /**
     * 构造函数
     */
    public AbstractDateManage(DateFormat dateFormat)
    {
        // Cloning keeps later changes to the caller's format object from reaching this copy.
        this.dateFormat = (DateFormat) dateFormat.clone();
    }

    /**
     * 根据设置好的时间格式将日期转换成指定格式并以字符串表示
     * 
     * @param date
     *            日期
     * @return 返回指定格式的日期的字符串表示
     */
    public final String format(Date date)
    {
        return dateFormat.format(date);
    }

    /**
     * 时间格式化工具
     */
    protected DateFormat dateFormat;
}
