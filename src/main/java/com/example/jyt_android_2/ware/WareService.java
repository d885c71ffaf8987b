package com.example.jyt_android_2.ware;

import android.content.Context;

import com.example.jyt_android_2.container.validate.JsonSoapService;
import com.example.jyt_android_2.model.fee.Charge;
import com.example.jyt_android_2.model.fee.PageResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kobjects.base64.Base64;
import org.ksoap2.serialization.SoapObject;

public class WareService extends JsonSoapService {

	public WareService(Context context) {
		super();
		this.url = "http://ware.logistics.example:8180/services/AndroidService";
		this.namespace = "http://www.freight.example";
		this.context = context;
	}
	
	private PageResult parseWares(String result) throws JSONException {
		PageResult pg = new PageResult();
		JSONObject resJson = new JSONObject(result);
		pg.setResultCode(resJson.getInt("code"));
		String androidWares = resJson.getString("androidWares");
		if(androidWares.equals("[]")) {
			return pg;
		}
		JSONArray wares = new JSONArray(androidWares);
		if(pg.getResultCode() == 1000) {
			ArrayList<Charge> items = new ArrayList<Charge>();
			pg.setCharges(items);
			for(int i = 0; i < wares.length(); i++) {
				Charge charge = new Charge();
				JSONObject ware = (JSONObject) wares.get(i);
				charge.setId(ware.getInt("id"));
				charge.setAccreditId(ware.getString("accreditId"));
				charge.setBusiId(ware.getString("busiId"));
				charge.setSequence(ware.getInt("sequence"));
				charge.setBookingNo(ware.getString("bookingNo"));
				charge.setPiece(ware.getInt("piece"));
				charge.setWeight(ware.getDouble("weight"));
				charge.setCubage(ware.getDouble("cubage"));
				charge.setGoodsName(ware.getString("goodsName"));
				charge.setIfdoubleCon(ware.getInt("ifdoubleCon"));
				items.add(charge);
			}
		}
		return pg;
	}
	
	private int parseCode(String result) {
		int code = 0;
		try {
			JSONObject res = new JSONObject(result);
			code = res.getInt("code");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return code;
	}
	
	public int saveWare(String driverPhone, String jsonWare) {
		this.method = "saveWare";
		this.soapAction = this.namespace + this.method;
		request = new SoapObject(namespace, method);
		request.addProperty("loginAccreditId", "demo_org");
		request.addProperty("userId", "web");
		request.addProperty("pass", "YOUR_WARE_PASSWORD");
		request.addProperty("driverPhone", driverPhone);
		request.addProperty("jsonWare", jsonWare);
		callService();
		return parseCode(this.response);
	}
	
	public PageResult getWare(String accreditId, String busiId, int sequence) throws JSONException {
		this.method = "getWare";
		this.soapAction = this.namespace + this.method;
		request = new SoapObject(namespace, method);
		request.addProperty("loginAccreditId", "demo_org");
		request.addProperty("userId", "web");
		request.addProperty("pass", "YOUR_WARE_PASSWORD");
		request.addProperty("accreditId", accreditId);
		request.addProperty("busiId", busiId);
		request.addProperty("sequence", sequence);
		callService();
		byte[] data = Base64.decode(response);
		data = decompress(data);
		String result = new String(data);
		return parseWares(result);
	}
}
