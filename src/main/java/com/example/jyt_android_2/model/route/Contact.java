package com.example.jyt_android_2.model.route;

/**
 * Unlike the Serializable models, these setters store null as given. A getter can therefore return
 * null after a null set, even though fields start as "".
 */
public class Contact {

	/**
	 * 电话
	 */
	private String phone = "";
	/**
	 * 地址
	 */
	private String address = "";
	/**
	 * 姓名
	 */
	private String name = "";
	
	/******************@ getter/setter @********************/
	public String getPhone() {
		return phone;
	}
	
	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
