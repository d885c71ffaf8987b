package com.velberia.control.util;

import com.velberia.control.Constants;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * <p>
 * 日期操作工具，字符串形式的时间采用构造时指定的格式。
 * </p>
 * <p>
 * 该类不是线程安全的，如果使用需要先进行同步操作。
 * </p>
 */
public class DateManage extends AbstractDateManage
{
    /**
     * 构造函数
     * 
     * @param pattern
     * @param locale
     */
    public DateManage(String pattern, Locale locale)
    {
        // The superclass clones the new format. This class's own field shadows the superclass
        // field and is set to that same clone, so both format paths share one formatter.
        super(new SimpleDateFormat(pattern, locale));

        this.dateFormat = (SimpleDateFormat) super.dateFormat;
    }

    /**
     * 采用指定时间格式对象初始化
     * 
     * @param dateFormat
     *            指定的时间格式对象
     */
    public DateManage(SimpleDateFormat dateFormat)
    {
        // The caller's formatter is cloned, so later changes to it do not affect this instance.
        super(dateFormat);

        this.dateFormat = (SimpleDateFormat) super.dateFormat;
    }

    /**
     * 时间增加day天
     * 
     * @param date
     *            时间
     * @param day
     *            增加的天数
     * @return 返回计算后的时间
     */
    public String add(String date, int day)
    {
        // The string overloads parse with toDate, which uses the current time when the string
        // cannot be parsed.
        return format(add(toDate(date), day));
    }

    /**
     * 时间增加day天
     * 
     * @param date
     *            时间
     * @param day
     *            增加的天数
     * @return 返回计算后的时间
     */
    public Date add(Date date, int day)
    {
        // getCalendar returns the formatter's own Calendar, so every calculation changes state
        // shared with parse and format. This is why the class needs outside synchronization.
        Calendar calendar = dateFormat.getCalendar();

        calendar.setTime(date);
        // Calendar.add carries into higher fields: Jan 31 plus 1 day gives Feb 1.
        calendar.add(Calendar.DATE, day);

        return calendar.getTime();
    }

    /**
     * 时间增加hour小时
     * 
     * @param date
     *            时间
     * @param hour
     *            增加的小时数
     * @return 返回计算后的时间
     */
    public String addHour(String date, int hour)
    {
        return format(addHour(toDate(date), hour));
    }

    /**
     * 时间增加hour小时
     * 
     * @param date
     *            时间
     * @param hour
     *            增加的小时数
     * @return 返回计算后的时间
     */
    public Date addHour(Date date, int hour)
    {
        Calendar calendar = dateFormat.getCalendar();

        calendar.setTime(date);
        calendar.add(Calendar.HOUR_OF_DAY, hour);

        return calendar.getTime();
    }

    /**
     * 时间增加minute分钟
     * 
     * @param date
     *            时间
     * @param minute
     *            增加的分钟数
     * @return 返回计算后的时间
     */
    public String addMinute(String date, int minute)
    {
        return format(addMinute(toDate(date), minute));
    }

    /**
     * 时间增加minute分钟
     * 
     * @param date
     *            时间
     * @param minute
     *            增加的分钟数
     * @return 返回计算后的时间
     */
    public Date addMinute(Date date, int minute)
    {
        Calendar calendar = dateFormat.getCalendar();

        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, minute);

        return calendar.getTime();
    }

    /**
     * 时间增加month月，注意：这是按普通人的月份逻辑进行增加
     * 
     * @param date
     *            时间
     * @param month
     *            增加的月份数
     * @return 返回计算后的时间
     */
    public String addMonth(String date, int month)
    {
        return format(addMonth(toDate(date), month));
    }

    /**
     * 时间增加month月 ，注意：这是按普通人的月份逻辑进行增加
     * 
     * @param date
     *            时间
     * @param month
     *            增加的月份数
     * @return 返回计算后的时间
     */
    public Date addMonth(Date date, int month)
    {
        Calendar calendar = dateFormat.getCalendar();

        calendar.setTime(date);
        // Adding months keeps the day when it exists and otherwise clamps it: Jan 31 plus 1 month
        // gives Feb 28, or Feb 29 in a leap year.
        calendar.add(Calendar.MONTH, month);

        return calendar.getTime();
    }

    /**
     * 时间增加second秒
     * 
     * @param date
     *            时间
     * @param second
     *            增加的秒数
     * @return 返回计算后的时间
     */
    public String addSecond(String date, int second)
    {
        return format(addSecond(toDate(date), second));
    }

    /**
     * 时间增加second秒
     * 
     * @param date
     *            时间
     * @param second
     *            增加的秒数
     * @return 返回计算后的时间
     */
    public Date addSecond(Date date, int second)
    {
        Calendar calendar = dateFormat.getCalendar();

        calendar.setTime(date);
        calendar.add(Calendar.SECOND, second);

        return calendar.getTime();
    }

    /**
     * 判断date1和date2之间相距多少天
     * 
     * @param date1
     *            date1
     * @param date2
     *            date2
     * @return date1-date2相距多少天，负数天表示date1时间小于date2(date1 < date2)，正数表示date1时间大于date2(date1
     *         > date2)，如果为零表示两者相差不足一天
     */
    public long compareDay(String date1, String date2)
    {
        return compareDay(toDate(date1), toDate(date2));
    }

    /**
     * 判断date1和date2之间相距多少天
     * 
     * @param date1
     *            date1
     * @param date2
     *            date2
     * @return date1-date2相距多少天，负数天表示date1时间小于date2(date1 < date2)，正数表示date1时间大于date2(date1
     *         > date2)，如果为零表示两者相差不足一天
     */
    public long compareDay(Date date1, Date date2)
    {
        long compareResult;

        // 86400000 ms per day. Long division truncates toward zero, so 36 hours gives 1 and -36
        // hours gives -1.
        compareResult = (date1.getTime() - date2.getTime()) / 86400000L;

        return compareResult;
    }

    /**
     * 判断date1和date2之间相距多少小时
     * 
     * @param date1
     *            date1
     * @param date2
     *            date2
     * @return date1-date2相距多少小时，负数天表示date1时间小于date2(date1 < date2)，正数表示date1时间大于date2(date1
     *         > date2)
     */
    public long compareHour(String date1, String date2)
    {
        return compareHour(toDate(date1), toDate(date2));
    }

    /**
     * 判断date1和date2之间相距多少小时
     * 
     * @param date1
     *            date1
     * @param date2
     *            date2
     * @return date1-date2相距多少小时，负数天表示date1时间小于date2(date1 < date2)，正数表示date1时间大于date2(date1
     *         > date2)
     */
    public long compareHour(Date date1, Date date2)
    {
        long compareResult;

        // 3600000 ms per hour; 90 minutes gives 1.
        compareResult = (date1.getTime() - date2.getTime()) / 3600000L;

        return compareResult;
    }

    /**
     * 判断date1和date2之间相距多少分钟
     * 
     * @param date1
     *            date1
     * @param date2
     *            date2
     * @return date1-date2相距多少分钟，负数天表示date1时间小于date2(date1 < date2)，正数表示date1时间大于date2(date1
     *         > date2)
     */
    public long compareMinute(String date1, String date2)
    {
        return compareMinute(toDate(date1), toDate(date2));
    }

    /**
     * 判断date1和date2之间相距多少分钟
     * 
     * @param date1
     *            date1
     * @param date2
     *            date2
     * @return date1-date2相距多少分钟，负数天表示date1时间小于date2(date1 < date2)，正数表示date1时间大于date2(date1
     *         > date2)
     */
    public long compareMinute(Date date1, Date date2)
    {
        long compareResult;

        // 60000 ms per minute; 119 seconds gives 1.
        compareResult = (date1.getTime() - date2.getTime()) / 60000L;

        return compareResult;
    }

    /**
     * 将毫秒数表示的时间格式化成字符串
     * 
     * @param date
     *            时间
     * @return 返回时间格式化类的格式时间的字符串表示
     */
    public String format(long date)
    {
        // The long is boxed and formatted as milliseconds since the epoch.
        return dateFormat.format(date);
    }

    /**
     * 该方法用作一些对时间的存储进行格式格式转换
     * 
     * @param date
     *            时间，格式必须为该类中采用的格式
     * @return 返回时间格式化类的格式时间的字符串表示
     */
    public String format(String date)
    {
        Date tDate;

        try
        {
            // Parsing and formatting again rewrites the string in the pattern's exact form. On any
            // failure, including null, the input is returned unchanged.
            tDate = dateFormat.parse(date);
            date = dateFormat.format(tDate);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * 获取中文的星期表示，采用当前时间
     * 
     * @return 当前时间的星期表示
     */
    public String getChineseWeekDay()
    {
        // getWeekDay returns 1 to 7 with Sunday as 1, used directly as the index.
        // Constants.FS_WEEK therefore needs at least 8 entries.
        return Constants.FS_WEEK[getWeekDay(getNow())];
    }

    /**
     * 获取中文的星期表示，采用指定时间
     * 
     * @param date
     *            指定时间
     * @return 指定时间的星期表示
     */
    public String getChineseWeekDay(String date)
    {
        return Constants.FS_WEEK[getWeekDay(date)];
    }

    /**
     * 获取中文的星期表示，采用指定时间
     * 
     * @param date
     *            指定时间
     * @return 指定时间的星期表示
     */
    public String getChineseWeekDay(Date date)
    {
        return Constants.FS_WEEK[getWeekDay(date)];
    }

    /**
     * 获取指定时间是本月的第几天，从1开始
     * 
     * @param date
     *            指定时间
     * @return 指定时间是本月的第几天，从1开始
     */
    public int getDay(String date)
    {
        return getDay(toDate(date));
    }

    /**
     * 获取指定时间是本月的第几天，从1开始
     * 
     * @param date
     *            指定时间
     * @return 指定时间是本月的第几天，从1开始
     */
    public int getDay(Date date)
    {
        int day;
        Calendar calendar;

        calendar = dateFormat.getCalendar();
        calendar.setTime(date);

        day = calendar.get(Calendar.DATE);

        return day;
    }

    /**
     * 获取指定时间是今年的第几天，从1开始
     * 
     * @param date
     *            指定时间
     * @return 指定时间是今年的第几天，从1开始
     */
    public int getDayOfYear(String date)
    {
        return getDayOfYear(toDate(date));
    }

    /**
     * 获取指定时间是今年的第几天，从1开始
     * 
     * @param date
     *            指定时间
     * @return 指定时间是今年的第几天，从1开始
     */
    public int getDayOfYear(Date date)
    {
        int dayOfYear;
        Calendar calendar;

        calendar = dateFormat.getCalendar();
        calendar.setTime(date);

        dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

        return dayOfYear;
    }

    /**
     * 获取当前时间是今年的第几天，从1开始
     * 
     * @return 当前时间是今年的第几天，从1开始
     */
    public int getDayOfYearForNow()
    {
        return getDayOfYear(getNow());
    }

    /**
     * 获取date时间所在月的1号
     * 
     * @param date
     *            指定时间
     * @return date时间所在月的1号
     */
    public String getFirstDayOfMonth(String date)
    {
        String firstDayOfMonth;
        Date tDate;
        Calendar calendar;

        calendar = dateFormat.getCalendar();
        calendar.setTime(toDate(date));

        // Moves to day 1 at 00:00:00. Milliseconds are left as they are and show only if the
        // pattern prints them.
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        tDate = calendar.getTime();
        firstDayOfMonth = dateFormat.format(tDate);

        return firstDayOfMonth;
    }

    /**
     * 获取当前月的1号
     * 
     * @return 当前月的1号
     */
    public String getFirstDayOfMonthForNow()
    {
        return getFirstDayOfMonth(getNow());
    }

    /**
     * 获取指定时间的小时数
     * 
     * @param date
     *            指定时间
     * @return 指定时间的小时数
     */
    public int getHour(String date)
    {
        return getHour(toDate(date));
    }

    /**
     * 获取指定时间的小时数
     * 
     * @param date
     *            指定时间
     * @return 指定时间的小时数
     */
    public int getHour(Date date)
    {
        int hour;
        Calendar calendar;

        calendar = dateFormat.getCalendar();
        calendar.setTime(date);

        hour = calendar.get(Calendar.HOUR_OF_DAY);

        return hour;
    }

    /**
     * 获取date时间所在月的最后一天
     * 
     * @param date
     *            指定时间
     * @return date时间所在月的最后一天
     */
    public String getLastDayOfMonth(String date)
    {
        Date tDate;
        Calendar calendar;
        String lastDayOfMonth;

        calendar = dateFormat.getCalendar();

        calendar.setTime(toDate(date));

        calendar.set(Calendar.DATE, 1);
        // roll wraps within the month without changing the month, so -1 from day 1 lands on the
        // last day (31 in January, 28 or 29 in February). add would go back into the previous
        // month.
        calendar.roll(Calendar.DATE, -1);

        // Sets the end of that day, 23:59:59.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);

        tDate = calendar.getTime();
        lastDayOfMonth = dateFormat.format(tDate);

        return lastDayOfMonth;
    }

    /**
     * 获取当前月所在月的最后一天
     * 
     * @return 当前月的最后一天
     */
    public String getLastDayOfMonthForNow()
    {
        return getLastDayOfMonth(getNow());
    }

    /**
     * 获取指定时间所在的月份(从1开始)
     * 
     * @param date
     *            指定时间
     * @return 指定时间所在的月份(从1开始)
     */
    public int getMonthOfYear(String date)
    {
        return getMonthOfYear(toDate(date));
    }

    /**
     * 获取指定时间所在的月份(从1开始)
     * 
     * @param date
     *            指定时间
     * @return 指定时间所在的月份(从1开始)
     */
    public int getMonthOfYear(Date date)
    {
        int month;
        Calendar calendar;

        calendar = dateFormat.getCalendar();
        calendar.setTime(date);

        month = calendar.get(Calendar.MONTH);

        // Calendar的月份0表示第一个月
        return month + 1;
    }

    /**
     * 获取当前时间所在的月份(从1开始)
     * 
     * @return 当前时间所在的月份(从1开始)
     */
    public int getMonthOfYearForNow()
    {
        return getMonthOfYear(getNow());
    }

    /**
     * 获取当前时间的字符串表示
     * 
     * @return 当前时间的字符串表示
     */
    public String getNow()
    {
        // The current time is cut to the pattern's precision. With a date-only pattern, methods
        // that parse this value see midnight.
        return dateFormat.format(System.currentTimeMillis());
    }

    /**
     * 获取指定日期是星期几，注意星期日 = Calendar.SUNDAY = 1，星期六 = Calendar.SATURDAY
     * = 7。中国用户可以采用 {@link #getChineseWeekDay()} 方法
     * 
     * @param date
     *            指定时间
     * @return 指定日期是星期几，星期日为1
     */
    public int getWeekDay(String date)
    {
        return getWeekDay(toDate(date));
    }

    /**
     * 获取指定日期是星期几，注意星期日 = Calendar.SUNDAY = 1，星期六 = Calendar.SATURDAY
     * = 7。中国用户可以采用 {@link #getChineseWeekDay()} 方法
     * 
     * @param date
     *            指定时间
     * @return 指定日期是星期几，星期日为1
     */
    public int getWeekDay(Date date)
    {
        int weekDay;
        Calendar calendar;

        calendar = dateFormat.getCalendar();
        calendar.setTime(date);

        weekDay = calendar.get(Calendar.DAY_OF_WEEK);

        return weekDay;
    }

    /**
     * 获取指定时间是今年的第几周，从1开始
     * 
     * @param date
     *            指定时间
     * @return 指定时间是今年的第几周，从1开始
     */
    public int getWeekOfYear(String date)
    {
        return getWeekOfYear(toDate(date));
    }

    /**
     * 获取指定时间是今年的第几周，从1开始
     * 
     * @param date
     *            指定时间
     * @return 指定时间是今年的第几周，从1开始
     */
    public int getWeekOfYear(Date date)
    {
        int weekOfYear;
        Calendar calendar;

        calendar = dateFormat.getCalendar();
        calendar.setTime(date);

        // WEEK_OF_YEAR depends on the calendar's first day of week and minimal days, which come
        // from the locale. Days in late December can return 1.
        weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);

        return weekOfYear;
    }

    /**
     * 获取当前时间是今年的第几周，从1开始
     * 
     * @return 当前时间是今年的第几周，从1开始
     */
    public int getWeekOfYearForNow()
    {
        return getWeekOfYear(getNow());
    }

    /**
     * 设置日期格式化使用的符号
     * 
     * @param dateFormatSymbols
     */
    public void setDateFormatSymbols(DateFormatSymbols dateFormatSymbols)
    {
        // Changes the shared formatter, which affects both format paths and parsing.
        dateFormat.setDateFormatSymbols(dateFormatSymbols);
    }

    /**
     * 将字符串转化成Date对象，解析失败时返回当前时间
     * 
     * @param date
     *            时间
     * @return date对应的Date对象
     */
    public Date toDate(String date)
    {
        Date tDate;

        try
        {
            // Text after a parsed prefix is ignored. A null date is not caught here, and a
            // ParseException falls back to the current time.
            tDate = dateFormat.parse(date);
        }
        catch (ParseException e)
        {
            e.printStackTrace();

            tDate = new Date();
        }

        return tDate;
    }

    /**
     * Points to the same object as the superclass field; the constructors set both.
     */
    protected SimpleDateFormat dateFormat;
}
