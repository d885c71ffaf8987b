/*
 * Reads logical lines in properties-file syntax from a character stream into lineBuffer, skipping
 * blank lines and lines starting with # or !, dropping leading whitespace and joining a line that
 * ends in an odd number of backslashes with the next one. Each readLine call returns the length of
 * the next logical line, whose text is the first len chars of lineBuffer, or -1 at end of input.
 * buffer, bufferPos and bufferLength carry over between calls, so characters read ahead for one
 * line serve the next.
 */
package com.velberia.control.util;

import java.io.IOException;
import java.io.InputStreamReader;

/**
 * <p>
 * 按属性文件的格式读取逻辑行，跳过注释行和空行，并处理以'\'结尾的续行。
 * </p>
 */
public class LineReader
{
    /**
     * 构造函数
     * 
     * @param reader
     */
    public LineReader(InputStreamReader reader)
    {
        super();
        this.reader = reader;
    }

    /**
     * 读取属性文件的一个有效行，内容存放在 lineBuffer 中
     * 
     * @return 读取到的行长度，没有更多内容时返回-1
     * @throws IOException
     */
    int readLine() throws IOException
    {
        // These flags belong to one logical line; skipWhiteSpace starts true so that leading
        // blanks and, outside a continuation, empty lines are dropped.
        boolean skipWhiteSpace = true, isCommentLine = false, isNewLine = true;
        boolean appendedLineBegin = false, precedingBackslash = false;
        boolean skipLF = false;

        int len = 0;
        char c;

        while (true)
        {
            if (bufferPos >= bufferLength)
            {
                bufferLength = reader.read(buffer);
                bufferPos = 0;

                if (bufferLength <= 0)
                {
                    // At end of input a collected line is returned without a terminator, while a
                    // trailing comment or nothing collected gives -1.
                    if (len == 0 || isCommentLine)
                    {
                        return -1;
                    }

                    return len;
                }
            }

            c = buffer[bufferPos++];

            // 跳过回车符后紧跟的换行符
            if (skipLF)
            {
                skipLF = false;

                if (c == '\n')
                {
                    continue;
                }
            }

            // 跳过空白字符
            if (skipWhiteSpace)
            {
                // At the start of a continuation CR and LF are not skipped, so an empty line after
                // a backslash ends the logical line.
                if (c == ' ' || c == '\t' || c == '\f' || (!appendedLineBegin && (c == '\r' || c == '\n')))
                {
                    continue;
                }

                appendedLineBegin = false;
                skipWhiteSpace = false;
            }

            // 行首为'#'或'!'时为注释行
            if (isNewLine)
            {
                isNewLine = false;

                // Only the first non-blank character of a logical line is tested, so a # after
                // text or at the start of a continuation is kept.
                if (c == '#' || c == '!')
                {
                    isCommentLine = true;
                    continue;
                }
            }

            if (c != '\n' && c != '\r')
            {
                lineBuffer[len++] = c;
                if (len == lineBuffer.length)
                {
                    // Doubles the capacity, 1024 to 2048; a doubling that overflows int turns
                    // negative and is clamped to Integer.MAX_VALUE.
                    int newLength = lineBuffer.length * 2;
                    // 溢出
                    if (newLength < 0)
                    {
                        newLength = Integer.MAX_VALUE;
                    }
                    char[] buf = new char[newLength];
                    System.arraycopy(lineBuffer, 0, buf, 0, lineBuffer.length);
                    lineBuffer = buf;
                }
                // 翻转前导反斜杠标记
                if (c == '\\')
                {
                    // Toggling lets backslashes pair up: a line ending in two backslashes is
                    // complete, while one ending in three continues.
                    precedingBackslash = !precedingBackslash;
                }
                else
                {
                    precedingBackslash = false;
                }
            }
            else
            {
                // 注释行或空行结束，重新开始读取新行
                if (isCommentLine || len == 0)
                {
                    // A comment's characters were stored in lineBuffer and are dropped here, so a
                    // backslash ending a comment never continues it.
                    isCommentLine = false;
                    isNewLine = true;
                    skipWhiteSpace = true;
                    len = 0;
                    continue;
                }

                if (bufferPos >= bufferLength)
                {
                    bufferLength = reader.read(buffer);
                    bufferPos = 0;

                    if (bufferLength <= 0)
                    {
                        // If input ends right after the line break, the line is returned as it
                        // stands, a trailing backslash included.
                        return len;
                    }
                }

                // 前边有'\'则为续行，否则该行结束
                if (precedingBackslash)
                {
                    // 去除行尾的'\'
                    len -= 1;

                    // 跳过回车符后的换行符
                    if (c == '\r')
                    {
                        // Set so that the LF of a CRLF pair after a continuation is not taken as a
                        // second, empty line.
                        skipLF = true;
                    }
                    // 跳过行与行连接时行首的空白字符
                    appendedLineBegin = true;
                    skipWhiteSpace = true;
                    precedingBackslash = false;
                }
                else
                {
                    return len;
                }
            }
        }
    }

    /**
     * 读取到输入内容暂存的缓冲数组
     */
    char[] buffer = new char[8192];

    /**
     * 读取一整行内容时用到的缓冲
     */
    char[] lineBuffer = new char[1024];

    /**
     * 需要用流接口读取内容的流对象
     */
    InputStreamReader reader;

    /**
     * 缓冲当前大小，不大于0时表示已经读完
     */
    int bufferLength = 0;

    /**
     * 缓冲当前位置
     */
    int bufferPos = 0;
}
