/*
 * Turns a double amount into Chinese uppercase money text. toBigMoney writes the sign, splits the
 * decimal text into integer and fraction digits, and cuts the integer into four-digit groups from
 * the right; toChineseGroup renders each group with its group unit, and formatDigit renders one
 * digit with its place unit or a zero marker. The digit and unit tables are static and shared by
 * all three methods.
 */
package com.velberia.control.util;

import java.math.BigDecimal;

/**
 * <p>
 * 对于需要将人为输入的阿拉伯数字转化为金钱的大写表示时，可以使用该类
 * </p>
 */
public class BigMoney
{
    // 汉语中数字大写
    private static String[] chineseDigits = new String[] { "负  ", "壹", "贰", "叁", "肆", "伍", "陆",
            "柒", "捌", "玖" };
    // 金额的单位（小）
    private static String[] chineseUnits = new String[] { "分", "角", "", "拾", "佰", "仟", "万" };

    /**
     * Picks a branch by magnitude so that leading zero digits are not written; each digit is
     * passed along with the digit after it, so a zero yields the zero marker only when a nonzero
     * digit follows: 305 gives three, hundred, zero marker, five, then the group unit.
     */
    private static String toChineseGroup(int num, int groupNum)
    {
        String[] chineseGroupUnits = new String[] { "圆", "万", "亿" };
        int num1 = (num / 1000) % 10;
        int num2 = (num / 100) % 10;
        int num3 = (num / 10) % 10;
        int num4 = num % 10;

        StringBuffer chineseMoneyGroup = new StringBuffer();
        if (num == 0)
        {
            // Passing 1 as the following digit forces the zero marker, so an integer part of 0 is
            // written as zero plus the yuan unit.
            chineseMoneyGroup.append(formatDigit(num, 2, 1)).append(chineseGroupUnits[groupNum]);
        }
        else if (num < 10)
        {
            chineseMoneyGroup.append(formatDigit(num, 2, 0)).append(chineseGroupUnits[groupNum]);
        }
        else if (num < 100)
        {
            chineseMoneyGroup.append(formatDigit(num3, 3, num4)).append(formatDigit(num4, 2, 0))
                    .append(chineseGroupUnits[groupNum]);
        }
        else if (num < 1000)
        {
            chineseMoneyGroup.append(formatDigit(num2, 4, num3)).append(formatDigit(num3, 3, num4))
                    .append(formatDigit(num4, 2, 0)).append(chineseGroupUnits[groupNum]);
        }
        else if (num < 10000)
        {
            chineseMoneyGroup.append(formatDigit(num1, 5, num2)).append(formatDigit(num2, 4, num3))
                    .append(formatDigit(num3, 3, num4)).append(formatDigit(num4, 2, 0))
                    .append(chineseGroupUnits[groupNum]);
        }
        else if (num < 100000)
        {
            // Groups raised by 10000 in toBigMoney land here; (num / 1000) % 10 drops that added
            // fifth digit, so only the real four digits are written.
            chineseMoneyGroup.append(formatDigit(num1, 5, num2)).append(formatDigit(num2, 4, num3))
                    .append(formatDigit(num3, 3, num4)).append(formatDigit(num4, 2, 0))
                    .append(chineseGroupUnits[groupNum]);
        }

        return (chineseMoneyGroup.toString());
    }

    /**
     * A nonzero digit is written with the unit at index next, where index 2 is the empty unit of
     * the ones place; a zero becomes the zero marker only if num2, the following digit, is
     * nonzero.
     */
    private static String formatDigit(int digit, int next, int num2)
    {
        String digitStr = "";
        if (digit != 0)
        {
            digitStr = chineseDigits[digit] + chineseUnits[next];
        }
        else
        {
            digitStr = num2 != 0 ? "零" : "";
        }
        return digitStr;
    }

    public static void main(String[] args)
    {
        System.out.println(toBigMoney(-21568.158));
        System.out.println(toBigMoney(10005.210));

    }

    /**
     * 将普通人民币转化为大写
     * 
     * @param value
     *            金额
     * @return 金额的大写表示
     */
    protected static String toBigMoney(double value)
    {
        StringBuffer sb = new StringBuffer();
        String money;
        // 将数字转化为字符串
        if (value < 0)// 负数
        {
            money = String.valueOf(-1 * value);
            // Index 0 of the digit table is the negative sign, written before the amount, which is
            // then converted as positive.
            sb.append(chineseDigits[0]);
        }
        else
        {
            money = String.valueOf(value);
        }
        // From ten million up the double's text is in scientific notation: write it out in full
        BigDecimal plain = new BigDecimal(money);
        // String.valueOf switches to scientific notation from ten million up, e.g. 1.0E7; the
        // scale of at least 1 guarantees a decimal point, giving 10000000.0.
        money = plain.setScale(Math.max(plain.scale(), 1)).toPlainString();
        // 将金额分为整数部分和小数部分
        String integer = money.substring(0, money.indexOf("."));
        int num2;
        String fraction = money.substring(money.indexOf(".") + 1, money.length());
        // Only the first two fraction digits are used and later ones are dropped without rounding:
        // for 21568.158 the fraction is 1 jiao and 5 fen.
        int jiao = Integer.parseInt(fraction.substring(0, 1));
        if (fraction.length() > 1)
        {
            num2 = Integer.parseInt(fraction.substring(1, 2));
        }
        else
        {
            num2 = 0;
        }

        // 将整数部分转换为中文
        if (integer.length() < 5)
        {
            // Fewer than five integer digits form one group with the yuan unit, so 5 gives five
            // yuan.
            sb.append(toChineseGroup(Integer.parseInt(integer), 0));
        }
        else if (integer.length() < 9)
        {
            int money_int2;
            money_int2 = Integer.parseInt(integer.substring(integer.length() - 4, integer.length()));
            // Adding 10000 sends the low group into the five-digit branch, where a zero thousands
            // digit still yields a marker: for 10005 the front group 1 gets the wan unit and the
            // low group 0005 reads zero, five, yuan.
            money_int2 += 10000;

            int front = Integer.parseInt(integer.substring(0, integer.length() - 4));

            sb.append(toChineseGroup(front, 1)).append(toChineseGroup(money_int2, 0));
        }
        else if (integer.length() >= 9)
        {
            int money_int2;
            int money_int1;
            money_int2 = Integer.parseInt(integer.substring(integer.length() - 4, integer.length()));
            money_int2 += 10000;

            money_int1 = Integer.parseInt(integer.substring(integer.length() - 8, integer.length() - 4));
            money_int1 += 10000;

            // Everything before the last eight digits is the front group, which takes the yi unit.
            int front = Integer.parseInt(integer.substring(0, integer.length() - 8));

            sb.append(toChineseGroup(front, 2)).append(toChineseGroup(money_int1, 1))
                    .append(toChineseGroup(money_int2, 0));
        }

        // 转化小数部分
        sb.append(formatDigit(jiao, 1, num2)).append(formatDigit(num2, 0, 0));
        return sb.toString();
    }
}
