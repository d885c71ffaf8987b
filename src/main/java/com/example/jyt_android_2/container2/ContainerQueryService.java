package com.example.jyt_android_2.container2;

import android.content.Context;

import com.example.jyt_android_2.activitys.ContainerListActivity;
import com.example.jyt_android_2.container.validate.JsonSoapService;
import com.velberia.control.Console;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class ContainerQueryService extends JsonSoapService {

	public ContainerQueryService(Context context) {
		super();
		this.url = "http://www.freight.example:8180/crm/services/ReceiveMessageService";
		this.namespace = "http://www.freight.example";
		this.context = context;
	}

	public int queryContainer(String accreditId, String truckNo) throws JSONException {
		this.method = "androidSelectContainer";
		this.soapAction = this.namespace + this.method;
		request = new SoapObject(namespace, method);
		request.addProperty("userId", "crm_user");
		request.addProperty("pass", "YOUR_CRM_PASSWORD");
		request.addProperty("accreditId", accreditId);
		request.addProperty("truckNo", truckNo);
		request.addProperty("beginTime", Console.FS_DATE.getNow());
		callService();
		JSONObject result = new JSONObject(response);
		int code = 0;
		try {
			ContainerListActivity activity = (ContainerListActivity) this.context;
			if(activity.requestParams == null)
				activity.requestParams = new HashMap<String, String>();
			activity.requestParams.put("container", result.getString("container"));
			activity.requestParams.put("webUrl", result.getString("webUrl"));
		} catch (Exception e) {
			// A reply without the list carries the server's error code; one claiming success fails.
			code = result.optInt("code");
			return code == 1000 ? 0 : code;
		}
		code = result.getInt("code");
		return code;
	}
}
