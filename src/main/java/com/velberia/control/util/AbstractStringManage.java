/*
 * Static string helpers with no instance state: a null-or-blank test that the two pinyin methods
 * use as their guard, ASCII letter range tests, a hex dump of a string's bytes, conversion of
 * Chinese text to pinyin initials or to full lowercase pinyin through the pinyin4j library, and
 * re-decoding a string's bytes under another charset. Each method works on its arguments alone, so
 * call order does not matter.
 */
package com.velberia.control.util;

import java.io.UnsupportedEncodingException;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * <p>
 * 抽象字符串操作工具类
 * </p>
 */
public abstract class AbstractStringManage
{
    public static final String FS_EMPTY = "";

    /**
     * 将字符串按平台默认编码转换成字节，并以每个字节的十六进制值拼接表示
     * 
     * @param str
     *            字符串
     * @return 字符串字节的十六进制表示
     */
    public static String getCnASCII(String str)
    {
        // Bytes come from the platform default charset, so the result can differ between
        // platforms; masking with 255 turns a negative byte such as -42 into 214, written d6, and
        // values under 16 come out as one hex digit with no padding.
        StringBuffer strBuf = new StringBuffer();

        byte[] bGbk = str.getBytes();

        for (int i = 0; i < bGbk.length; i++)
        {
            strBuf.append(Integer.toHexString(bGbk[i] & 255));
        }

        return strBuf.toString();
    }

    /**
     * 获取中文的简拼
     * 
     * @param cn
     *            中文字符串
     * @return 简拼
     */
    public static String getFirstSpell(String cn)
    {
        // Null, empty or blank input is returned as given, so a string of spaces comes back
        // unchanged.
        String spell = cn;
        String[] pinyin;
        char ch;
        StringBuffer temp;

        if (!isEmpty(cn))
        {
            temp = new StringBuffer();

            for (int i = 0; i < cn.length(); i++)
            {
                ch = cn.charAt(i);
                pinyin = PinyinHelper.toHanyuPinyinStringArray(ch);
                if (pinyin != null)
                {
                    // Where a character has several readings only the first one is used, and only
                    // its first letter is kept.
                    temp.append(pinyin[0].charAt(0));
                }
                else
                {// 如果找不到相应的拼音，就将原来的字符加入
                    temp.append(ch);
                }
            }

            spell = temp.toString();
        }

        return spell;
    }

    /**
     * 获取中文的全拼
     * 
     * @param cn
     *            中文字符串
     * @return 全拼
     */
    public static String getSpell(String cn)
    {
        String spell = cn;
        char[] charArrays;
        String[] pinyin;
        HanyuPinyinOutputFormat format;
        StringBuffer temp;

        if (!isEmpty(cn))
        {
            charArrays = cn.toCharArray();

            pinyin = new String[charArrays.length];

            // 设置汉字拼音输出的格式
            format = new HanyuPinyinOutputFormat();
            // Lowercase output without tone marks, with the ü vowel written as v.
            format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
            format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            format.setVCharType(HanyuPinyinVCharType.WITH_V);

            temp = new StringBuffer();

            try
            {
                for (char ch : charArrays)
                {
                    // Only characters in the CJK ideograph range 4e00 to 9fa5 are looked up;
                    // letters, digits and punctuation are copied as they are.
                    if (Character.toString(ch).matches("[\u4e00-\u9fa5]+"))
                    {
                        pinyin = PinyinHelper.toHanyuPinyinStringArray(ch, format);
                        temp.append(pinyin[0]);
                    }
                    else
                    {
                        temp.append(Character.toString(ch));
                    }
                }
            }
            catch (BadHanyuPinyinOutputFormatCombination e)
            {
                // Because the catch sits outside the loop, a format exception stops the conversion
                // and the text built so far is returned.
                e.printStackTrace();
            }

            spell = temp.toString();
        }

        return spell;
    }

    /**
     * 判断是否为null或空字符串
     * 
     * @param str
     *            字符串
     * @return 当 <tt>str</tt> 为null或空字符串时返回 <tt>true</tt>
     */
    public static boolean isEmpty(String str)
    {
        // Trimming makes a whitespace-only string count as empty.
        return str == null || str.trim().equals(FS_EMPTY);
    }

    /**
     * 判断是否为小写字母
     * 
     * @param ch
     *            字母
     * @return 当 <tt>ch</tt> 为小写字母时返回 <tt>true</tt>
     */
    public static boolean isLowerCase(char ch)
    {
        // Both differences are int; one of them is negative exactly when ch lies outside a to z,
        // and OR keeps that sign bit: for m it is 12 | 13, for the character after z it is 26 |
        // -1, which is negative.
        return ((ch - 'a') | ('z' - ch)) >= 0;
    }

    /**
     * 判断是否为大写字母
     * 
     * @param ch
     *            字母
     * @return 当 <tt>ch</tt> 为大写字母时返回 <tt>true</tt>
     */
    public static boolean isUpperCase(char ch)
    {
        // Same sign-bit test as isLowerCase, over A to Z.
        return ((ch - 'A') | ('Z' - ch)) >= 0;
    }

    /**
     * 本函数只能用于将不同编码的字符串进行内码转换，而并不是真正的语言差异进行转换
     * 
     * @param str
     *            转化前字符串
     * @param charset
     *            指定编码
     * @return 转化后的字符串，一般为unicode字符串
     * @throws UnsupportedEncodingException
     */
    public static String toCharset(String str, String charset) throws UnsupportedEncodingException
    {
        byte[] bytes;
        String string;

        if (str == null)
        {
            string = null;
        }
        else
        {
            // Encodes with the platform default charset and decodes those bytes as charset; an
            // unknown charset name throws UnsupportedEncodingException, and null input returns
            // null.
            bytes = str.getBytes();
            string = new String(bytes, charset);
        }

        return string;
    }

    /**
     * @param str
     *            转化前字符串
     * @param src
     *            源字符集
     * @param dst
     *            目标字符集
     * @return 转化后的字符串
     * @throws UnsupportedEncodingException
     */
    public static String toCharset(String str, String src, String dst)
            throws UnsupportedEncodingException
    {
        byte[] bytes;
        String string;

        if (str == null)
        {
            string = null;
        }
        else
        {
            // Encodes with src and decodes with dst; each name must be supported or
            // UnsupportedEncodingException is thrown.
            bytes = str.getBytes(src);
            string = new String(bytes, dst);
        }

        return string;
    }
}
