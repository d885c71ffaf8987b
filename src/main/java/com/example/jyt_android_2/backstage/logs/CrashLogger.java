/*
 * Records an exception as soon as it is constructed. The constructor reads the app version, builds
 * an entry with version, device model, current time, tag and full stack trace, appends it to a log
 * file on external storage and writes the trace to logcat. stackTraceOf turns any throwable into
 * text and is static, so other code uses it too. flushToFile does nothing when external storage is
 * not mounted.
 */
package com.example.jyt_android_2.backstage.logs;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.velberia.control.Console;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

/**
 * 错误日志
 */
public class CrashLogger {

	protected String versionName = "";
	protected int versionCode = 0;
	protected Context context;
	protected Exception exception;
	/**
	 * Relative to the external storage root; entries are appended to log.log inside this
	 * directory.
	 */
	protected String logDir = "/kingsoft/jyt/logs/";// log日志目录
	protected File logFile = null;// log日志文件
	protected FileOutputStream outputStream;// log文件流
	protected StringBuilder buffer = new StringBuilder();
	protected String logHeader = "";

	/**
	 * 初始化一个CrashLogger，并把它存进本地文件
	 * 
	 * @param tag
	 * @param context
	 * @param exception
	 */
	public CrashLogger(String tag, Context context, Exception exception) {
		this.context = context;
		this.exception = exception;

		// 加载版本
		loadVersionInfo();

		// 组装头
		buffer.append("【版本：" + versionName + ";版本号:" + versionCode + "机型："
				+ Build.MODEL + "】\n");
		buffer.append("【时间：" + Console.FS_TIME.getNow() + "】\n");
		buffer.append("【" + tag + "】\n" + stackTraceOf(exception));
		buffer.append("\n\n");

		// 写入文件
		flushToFile();
		Log.e(tag, stackTraceOf(exception));

	}

	/**
	 * 运行栈的抓取，把exception的堆栈转为字符串
	 * 
	 * @param e
	 * @return
	 */
	public static String stackTraceOf(Throwable e) {
		// A null throwable yields an empty string, so the entry is written with an empty trace.
		if (e == null) {
			return "";
		}
		// Fallback text, kept only if printing the full trace throws.
		String result = e.getStackTrace().toString();
		try {
			Writer writer = new StringWriter();
			PrintWriter printWriter = new PrintWriter(writer);
			e.printStackTrace(printWriter);
			printWriter.flush();

			writer.flush();
			result = writer.toString();

			printWriter.close();
			writer.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	public synchronized void flushToFile() {
		try {
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				// 创建log文件夹
				logFile = new File(Environment.getExternalStorageDirectory(),
						logDir);
				logFile.mkdirs();
				// 创建log日志文件
				logFile = new File(Environment.getExternalStorageDirectory(),
						logDir + "log.log");
				if (!logFile.exists()) {
					logFile.createNewFile();
				}
				// 写入错误
				outputStream = new FileOutputStream(logFile, true);
				outputStream.write(buffer.toString().getBytes("utf-8"));
				outputStream.close();
			}
		} catch (Exception e) {
			// 在log中写入slog保存错误
			Log.e("SdcardLogs:", stackTraceOf(e));
		} finally {
			try {
				// Covers a write that threw before the close above; errors from this second close
				// are ignored.
				if (outputStream != null) outputStream.close();
			} catch (Exception e) {
			}
		}

	}
	
	/**
	 * 获取版本信息
	 */
	public void loadVersionInfo() {
		PackageInfo info = null;
		try {
			info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			// 获取系统当前版本
			versionName = info.versionName;
			// 获取系统当前版本号
			versionCode = info.versionCode;
		} catch (Exception e) {
			Log.e("JytLogs--getClientVsersion", stackTraceOf(e));
			// When the package lookup fails, fixed fallback values are used so the header can
			// still be built.
			versionName = "2013.01.01";
			versionCode = 20130101;
		}

	}
}
