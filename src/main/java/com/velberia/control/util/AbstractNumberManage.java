package com.velberia.control.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;

/**
 * <p>
 * 抽象数字操作工具类
 * </p>
 */
public abstract class AbstractNumberManage
{
    /**
     * 默认构造函数
     */
    public AbstractNumberManage()
    {

    }

    /**
     * 构造函数
     * 
     * @param numberFormat
     *            数字格式化工具
     */
    public AbstractNumberManage(NumberFormat numberFormat)
    {
        // Cloned so that this instance does not share the caller's format object.
        this.numberFormat = (NumberFormat) numberFormat.clone();
    }

    /**
     * double类型加法运算，返回计算结果，使用 BigDecimal 计算，结果按五舍六入（HALF_DOWN）保留小数位
     * 
     * @param x
     *            加数1
     * @param y
     *            加数2
     * @param len
     *            返回值保留小数位
     * @return 计算结果，<tt>len</tt> 小于0时返回0
     */
    public double add(double x, double y, int len)
    {
        // A negative len returns 0.0 before any scale is applied.
        if (len < 0)
        {
            return new Double(0).doubleValue();
        }
        else
        {
            // BigDecimal.valueOf uses the double's shortest decimal text, so 0.1 + 0.2 sums to
            // exactly 0.3. HALF_DOWN sends a tie toward zero: 2.345 at len 2 gives 2.34, while
            // 2.346 gives 2.35.
            return BigDecimal.valueOf(x).add(BigDecimal.valueOf(y))
                    .setScale(len, BigDecimal.ROUND_HALF_DOWN).doubleValue();
        }
    }

    /**
     * double类型除法运算，返回计算结果，使用 BigDecimal 计算，结果按五舍六入（HALF_DOWN）保留小数位
     * 
     * @param x
     *            被除数
     * @param y
     *            除数
     * @param len
     *            返回值保留小数位
     * @return 计算结果，<tt>len</tt> 小于0时返回0
     */
    public double divide(double x, double y, int len)
    {
        if (len < 0)
        {
            return new Double(0).doubleValue();
        }
        else
        {
            // The quotient is rounded to len places as part of the division, so 1 / 3 does not
            // throw. A divisor of 0 throws ArithmeticException.
            return BigDecimal.valueOf(x).divide(BigDecimal.valueOf(y), len, RoundingMode.HALF_DOWN)
                    .doubleValue();
        }
    }

    /**
     * 将数字转换成指定格式的数字的字符串表示
     * 
     * @param num
     *            数字
     * @return 指定格式的数字的字符串表示
     */
    public String format(double num)
    {
        // numberFormat is null after the no-argument constructor, so this call needs the
        // NumberFormat constructor.
        return this.numberFormat.format(num);
    }

    /**
     * 将double值按五舍六入（HALF_DOWN）保留指定小数位后以字符串表示
     * 
     * @param num
     *            double类型参数
     * @param len
     *            小数位数，小于0时按0值处理
     * @return double值的格式化字符串
     */
    public String format(double num, int len)
    {
        if (len < 0)
        {
            num = 0;
            len = 0;
        }

        // Concatenation uses BigDecimal.toString, which keeps trailing zeros: 1.5 at len 2 gives
        // "1.50".
        return "" + BigDecimal.valueOf(num).setScale(len, RoundingMode.HALF_DOWN);
    }

    /**
     * double类型乘法运算，返回计算结果，使用 BigDecimal 计算，结果按五舍六入（HALF_DOWN）保留小数位
     * 
     * @param x
     *            乘数1
     * @param y
     *            乘数2
     * @param len
     *            保留小数点后几位
     * @return 计算结果，<tt>len</tt> 小于0时返回0
     */
    public double multiply(double x, double y, int len)
    {
        if (len < 0)
        {
            return new Double(0).doubleValue();
        }
        else
        {
            // Same rounding as add: 1.25 * 1 at len 1 gives 1.2.
            return BigDecimal.valueOf(x).multiply(BigDecimal.valueOf(y))
                    .setScale(len, BigDecimal.ROUND_HALF_DOWN).doubleValue();
        }
    }

    /**
     * double类型减法运算，返回计算结果，使用 BigDecimal 计算，结果按五舍六入（HALF_DOWN）保留小数位
     * 
     * @param x
     *            被减数
     * @param y
     *            减数
     * @param len
     *            返回值保留小数位
     * @return 计算结果，<tt>len</tt> 小于0时返回0
     */
    public double subtract(double x, double y, int len)
    {
        if (len < 0)
        {
            return new Double(0).doubleValue();
        }
        else
        {
            return BigDecimal.valueOf(x).subtract(BigDecimal.valueOf(y))
                    .setScale(len, BigDecimal.ROUND_HALF_DOWN).doubleValue();
        }
    }

    /**
     * 数字格式化工具
     */
    protected NumberFormat numberFormat = null;
}
