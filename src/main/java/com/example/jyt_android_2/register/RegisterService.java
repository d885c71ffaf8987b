package com.example.jyt_android_2.register;

import android.content.Context;

import com.example.jyt_android_2.container.validate.JsonSoapService;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class RegisterService extends JsonSoapService {

	public RegisterService(Context context) {
		super();
		this.url = "http://www.freight.example:8180/crm/services/ReceiveMessageService";
		this.namespace = "http://www.freight.example";
		this.context = context;
	}
	
	public int register(String userId, String mobileTelephone, String password) throws JSONException {
		this.method = "register";
		this.soapAction = this.namespace + this.method;
		request = new SoapObject(namespace, method);
		request.addProperty("userId", userId);
		request.addProperty("mobileTelephone", mobileTelephone);
		request.addProperty("password", password);
		callService();
		JSONObject result = new JSONObject(this.response);
		return result.getInt("code");
	}
}
