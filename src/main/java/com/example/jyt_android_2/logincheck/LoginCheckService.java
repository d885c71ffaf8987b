package com.example.jyt_android_2.logincheck;

import android.content.Context;

import com.example.jyt_android_2.container.validate.JsonSoapService;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class LoginCheckService extends JsonSoapService {

	public LoginCheckService(Context context) {
		super();
		this.url = "http://www.freight.example:8180/crm/services/ReceiveMessageService";
		this.namespace = "http://www.freight.example";
		this.context = context;
	}

	public int checkLogin(String userId, String password) throws JSONException{
		this.method = "androidLogin";
		this.soapAction = this.namespace + this.method;
		request = new SoapObject(namespace, method);
		request.addProperty("userId", userId);
		request.addProperty("password", password);
		callService();
		JSONObject login = new JSONObject(this.response);
		return login.getInt("code");
	}
}
