package com.velberia.control.exception;

/**
 * <p>
 * 异常基类，定义了异常的基本结构和基本属性。
 * </p>
 */
public class BaseException extends Exception
{
    /**
     * 编码
     * 
     * @param module
     *            模块代码
     * @param type
     *            异常类型代码
     * @return 异常代码
     */
    private static int encode(int module, int type)
    {
        // The module goes 8 bits left and is OR'ed with the type. encode(10, 1) gives 10 << 8 | 1
        // = 2561, hex a01.
        return (module & 0xffff) << 0x08 | (type & 0xffff);
    }

    /**
     * 测试程序
     * 
     * @param args
     */
    public static void main(String[] args)
    {
        System.out.println(encode(10, 1));
    }

    /**
     * 构造函数
     * 
     * @param module
     *            模块代码
     * @param type
     *            异常类型代码
     * @param msg
     *            异常显示信息
     */
    public BaseException(int module, int type, String msg)
    {
        // The Throwable message is the code as decimal text; the display text is kept separately
        // in msg.
        super(encode(module, type) + "");

        this.msg = msg;
        this.code = encode(module, type);
    }

    /**
     * 构造函数
     * 
     * @param module
     *            模块代码
     * @param type
     *            异常类型代码
     * @param e
     *            引起该异常的异常
     */
    public BaseException(int module, int type, Throwable e)
    {
        // msg stays null here, so toString prints only the hex code and a dash.
        super(encode(module, type) + "", e);

        this.code = encode(module, type);
    }

    /**
     * 获取异常代码
     * 
     * @return 异常代码
     */
    public int getErrorCode()
    {
        return this.code;
    }

    /**
     * 设置异常类型代码
     * 
     * @param type
     *            异常类型代码
     */
    public final void setCode(int type)
    {
        // Keeps the module bits, from bit 8 as encode places them, and puts the type in below them.
        this.code = (this.code & (0xffff << 0x08)) | (type & 0xffff);
    }

    /**
     * 异常显示的信息
     */
    public String msg;

    /**
     * 异常代码
     */
    private int code = 0;

    @Override
    public String toString()
    {
        // The result is the hex code and '-', followed by msg when set, e.g. "a01-" plus msg.
        String sMsg = Integer.toHexString(getErrorCode()) + "-";

        return null != msg ? (sMsg + msg) : (sMsg);
    }
}
