/*
 * Record that adds an untyped list of orders, starting empty, to BaseRecord's version.
 */
package com.example.jyt_android_2.container.model;

import com.example.jyt_android_2.model.BaseRecord;

import java.util.ArrayList;

public class WaybillList extends BaseRecord {

	/**
	 * 提单
	 */
	protected ArrayList orders = new ArrayList();

}
