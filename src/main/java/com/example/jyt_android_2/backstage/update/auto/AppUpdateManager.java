/*
 * Holds update state for the login screen. The local version is read from the package manager at
 * construction. Worker threads fill the package name, release note, download path, new-version
 * flag and progress, which the activity reads after handler messages arrive. Calls go in order:
 * checkUpdate, then downloadPackage using the found package name, then installPackage on the file
 * that the download wrote.
 */
package com.example.jyt_android_2.backstage.update.auto;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;

import com.example.jyt_android_2.activitys.LoginActivity;
import com.example.jyt_android_2.backstage.logs.CrashLogger;
import com.example.jyt_android_2.version.VersionService;

import java.io.File;

public class AppUpdateManager {

	public LoginActivity activity;
	/**
	 * Polled by DownloadPackageThread after each written chunk; setting it true stops the
	 * download.
	 */
	public Boolean cancelled;
	/**
	 * Percentage from 0 to 100, written by the download thread before each progress message.
	 */
	public int progress;
	public boolean hasNewVersion;

	protected VersionService versionService;

	public String versionName = "";
	public int versionCode = 0;
	
	public String packageName = "";		//安装程序
	public String releaseNote = "";		//发布说明
	public String downloadPath = "";	//下载地址

	public AppUpdateManager(LoginActivity activity) {
		this.activity = activity;
		cancelled = false;

		loadClientVersion();
	}

	//更新检查
	public void checkUpdate(){
		Thread thread = new CheckUpdateThread(AppUpdateManager.this);
		thread.start();
	}

	//安装
	public void installPackage(String fileName){
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) { 
			// Only the last name segment of fileName is used, matching where DownloadPackageThread
			// writes the file. Nothing happens when external storage is not mounted.
			File f = new File(Environment.getExternalStorageDirectory(),"/appvendor/jyt/" + new File(fileName).getName()); 
			Intent it =new Intent(Intent.ACTION_VIEW); 
			// This MIME type makes the system open its package installer on the file.
			it.setDataAndType(Uri.fromFile(f), "application/vnd.android.package-archive");
			activity.startActivity(it); 
		} 
	}

	//下载安装包
	public void downloadPackage(){
		Thread thread = new DownloadPackageThread(AppUpdateManager.this);
		thread.start();
	}

	//得到客户端版本
	public void loadClientVersion() {
		try {
			
			PackageInfo pi = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);			
			versionName = pi.versionName;
			versionCode = pi.versionCode;
			
		} catch (Exception ex) {
			
			new CrashLogger("getClientVsersion", activity, ex);						
			// If the package info cannot be read, the failure is logged and fixed fallback values
			// are used, so version comparison can still run.
			versionName = "2013.01.01";
			versionCode = 20130101; 
			
		}
	}
}
