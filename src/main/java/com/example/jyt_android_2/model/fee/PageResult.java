package com.example.jyt_android_2.model.fee;

import java.util.ArrayList;

public class PageResult {

	private ArrayList<Charge> items = null;
	/**
	 * 页码
	 */
	private int pageNo = 0;
	
	/******************@ getter/setter @********************/
	public ArrayList<Charge> getItems() {
		return items;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}
	
	public void setItems(ArrayList<Charge> items) {
		// A null list is ignored and the previous list is kept. Because items starts null,
		// getItems still returns null until a list is set.
		if (items == null) return;
		this.items = items;
	}

	public int getPageNo() {
		return pageNo;
	}

}
