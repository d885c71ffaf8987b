package com.example.jyt_android_2.model.route;

import java.util.ArrayList;

/**
 * status starts at -1, which is no result code. messages stays null until setMessages is called.
 */
public class Itinerary {

	/**
	 * 
	 * 查询结果码
	 * 
	 */
	private int status = -1;
	/**
	 * 
	 * 短信记录
	 * 
	 */
	private ArrayList messages = null;
	
	/******************@ getter/setter @********************/

	
	public int getStatus() {
		return status;
	}


	public void setStatus(int status) {
		this.status = status;
	}


	public void setMessages(ArrayList messages) {
		this.messages = messages;
	}

	public ArrayList getMessages() {
		return messages;
	}
}
