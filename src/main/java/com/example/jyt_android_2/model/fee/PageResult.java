package com.example.jyt_android_2.model.fee;

import java.util.ArrayList;

public class PageResult {

	private ArrayList<Charge> charges = null;
	/**
	 * 返回码
	 */
	private int resultCode = 0;
	
	/******************@ getter/setter @********************/
	public ArrayList<Charge> getCharges() {
		return charges;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}
	
	public void setCharges(ArrayList<Charge> charges) {
		// A null list is ignored and the previous list is kept. Because charges starts null,
		// getCharges still returns null until a list is set.
		if (charges == null) return;
		this.charges = charges;
	}

	public int getResultCode() {
		return resultCode;
	}

}
