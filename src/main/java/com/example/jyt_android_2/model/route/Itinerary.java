package com.example.jyt_android_2.model.route;

import java.util.ArrayList;

/**
 * stopIndex starts at -1, below any valid list index. stops stays null until setStops is called.
 * Neither setter checks that the index fits the list.
 */
public class Itinerary {

	/**
	 * 
	 * 当前轨迹节点
	 * 
	 */
	private int stopIndex = -1;
	/**
	 * 
	 * 行程
	 * 
	 */
	private ArrayList stops = null;
	
	/******************@ getter/setter @********************/

	
	public int getStopIndex() {
		return stopIndex;
	}


	public void setStopIndex(int stopIndex) {
		this.stopIndex = stopIndex;
	}


	public void setStops(ArrayList stops) {
		this.stops = stops;
	}

	public ArrayList getStops() {
		return stops;
	}
}
