/*
 * Plain holder for one message record's send state, receive time and content, all kept as text.
 * These setters store null as given, so a getter can return null after one is called with null.
 */
package com.example.jyt_android_2.model.route;

public class Contact {

	/**
	 * 发送状态
	 */
	private String state = "";
	/**
	 * 接收时间
	 */
	private String receiveTime = "";
	/**
	 * 短信内容
	 */
	private String content = "";
	
	/******************@ getter/setter @********************/
	public String getState() {
		return state;
	}
	
	public void setState(String state) {
		this.state = state;
	}

	public String getReceiveTime() {
		return receiveTime;
	}

	public void setReceiveTime(String receiveTime) {
		this.receiveTime = receiveTime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
