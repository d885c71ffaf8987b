package com.example.jyt_android_2.model;

import java.io.Serializable;

/**
 *
 * 记录基类
 * 
 */
public class BaseRecord implements Serializable {
	
	/**
	 * 版本号
	 */
	protected int version = 0;

}
