/*
 * Sends two SOAP requests to the message service and turns each reply into an integer result code.
 * Both methods fill the inherited request fields, call callService, then read the shared response
 * field, so one instance must run one call at a time. addMessage always reads the reply as XML.
 * selectContainer reads XML only when the call fails; otherwise it reads JSON and copies two of
 * its fields into the calling activity.
 */
package com.example.jyt_android_2.container;

import android.content.Context;

import com.example.jyt_android_2.activitys.ContainerShortActivity;
import com.example.jyt_android_2.container.validate.XmlSoapService;
import com.example.jyt_android_2.xml.code.CodeXmlHandler;
import com.velberia.control.Console;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ContainerService extends XmlSoapService {

	public ContainerService(Context context) {
		url = "http://www.soap-host.example:8180/crm/services/ReceiveMessageService";
		namespace = "http://www.soap-host.example";
		this.context = context;
	}

	/**
	 * Reads the code element through a new CodeXmlHandler; a code that is not a decimal integer
	 * makes Integer.parseInt throw NumberFormatException.
	 */
	private int parseResultCode(String xml) throws IOException,
			ParserConfigurationException, SAXException {
		CodeXmlHandler contentHandler = new CodeXmlHandler();
		SAXParserFactory factory = SAXParserFactory.newInstance();
		SAXParser parser = factory.newSAXParser();
		ByteArrayInputStream is = new ByteArrayInputStream(xml.getBytes("utf-8"));
		InputSource inputSource = new InputSource(is);
		inputSource.setEncoding("utf-8");
		parser.parse(inputSource, contentHandler);
		return Integer.parseInt(contentHandler.getResultCode());
	}

	public int addMessage(String content, String sourcePhone)
			throws IOException, ParserConfigurationException, SAXException {
		method = "addAndroidReceiveMessage";
		// soapAction is the namespace followed directly by the method name, with no separator
		// added.
		soapAction = namespace + method;
		request = new SoapObject(namespace, method);
		request.addProperty("userId", "demo_user");
		request.addProperty("pass", "PASSWORD_PLACEHOLDER");
		request.addProperty("content", content);
		request.addProperty("sourcePhone", sourcePhone);
		request.addProperty("receiveTime", Console.FS_TIME.getNow());
		// The returned flag is not needed here because on failure callService stores an XML
		// document with a wrapped 1100 or 1101, which parses like a server reply.
		callService();
		return parseResultCode(response);
	}

	public int selectContainer(String accreditId, String truckNo)
			throws JSONException, IOException, ParserConfigurationException, SAXException {
		method = "androidSelectContainer";
		soapAction = namespace + method;
		request = new SoapObject(namespace, method);
		request.addProperty("userId", "demo_user");
		request.addProperty("pass", "PASSWORD_PLACEHOLDER");
		request.addProperty("accreditId", accreditId);
		request.addProperty("truckNo", truckNo);
		request.addProperty("beginTime", Console.FS_DATE.getNow());
		// A failed call leaves its code in the XML reply.
		if (!callService()) return parseResultCode(response);
		JSONObject json = new JSONObject(response);
		try {
			// A context of any other type throws ClassCastException, which the catch ignores; if
			// container is present but webUrl is missing, only container is stored.
			ContainerShortActivity act = (ContainerShortActivity) context;
			act.webParams.put("container", json.getString("container"));
			act.webParams.put("webUrl", json.getString("webUrl"));
		} catch (Exception e) {
			// 缺少字段或上下文类型不符时忽略
		}
		// Runs even when the catch above fired, so a reply without a numeric code throws
		// JSONException to the caller.
		return json.getInt("code");
	}
}
