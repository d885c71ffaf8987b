package com.example.jyt_android_2.login;

import android.content.Context;

import com.example.jyt_android_2.container.validate.JsonSoapService;

import org.ksoap2.serialization.SoapObject;

public class LoginService extends JsonSoapService {

	public LoginService(Context context) {
		super();
		this.url = "http://www.freight.example:8180/crm/services/ReceiveMessageService";
		this.namespace = "http://www.freight.example";
		this.context = context;
	}
	
	public String login(String userId, String password) {
		this.method = "androidLogin";
		this.soapAction = this.namespace + this.method;
		request = new SoapObject(namespace, method);
		request.addProperty("userId", userId);
		request.addProperty("password", password);
		callService();
		return this.response;
	}
}
