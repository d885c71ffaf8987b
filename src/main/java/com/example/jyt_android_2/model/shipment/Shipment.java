package com.example.jyt_android_2.model.shipment;

import java.io.Serializable;

/**
 * Serializable record of one version. versionId is an int, so fractional ids cannot be held. The
 * String setters ignore null. versionCode and versionId are stored without range checks.
 */
public class Shipment implements Serializable {
	/**
	 * 版本名称
	 */
	protected String versionName = "";
	/**
	 * 版本号
	 */
	protected int versionCode = 0;
	/**
	 * 版本ID
	 */
	protected int versionId = 0;
	/**
	 * 安装包名
	 */
	protected String apkName = "";
	/**
	 * 更新说明
	 */
	protected String updateFunction = "";

	public Shipment() {
	}


	public String getVersionName() {
		return versionName;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public void setVersionName(String versionName) {
		if (versionName == null) return;
		this.versionName = versionName;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionId(int versionId) {
		this.versionId = versionId;
	}

	public void setApkName(String apkName) {
		if (apkName == null) return;
		this.apkName = apkName;
	}

	public String getApkName() {
		return apkName;
	}

	public void setUpdateFunction(String updateFunction) {
		if (updateFunction == null) return;
		this.updateFunction = updateFunction;
	}

	public String getUpdateFunction() {
		return updateFunction;
	}

}
