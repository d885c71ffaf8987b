/*
 * Reports one received text message to the server over SOAP and returns the integer result code
 * parsed from the XML reply. addMessage fills the inherited request, calls callService and parses
 * response whether or not the call succeeded, since failures leave a wrapped XML code there.
 * request, method and response are instance fields, so one instance should handle one call at a
 * time.
 */
package com.example.jyt_android_2.sendmessage;

import android.content.Context;

import com.example.jyt_android_2.container.validate.XmlSoapService;
import com.example.jyt_android_2.xml.code.CodeXmlHandler;
import com.velberia.control.Console;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.ksoap2.serialization.SoapObject;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class AddMessageService extends XmlSoapService {

	public AddMessageService(Context context) {
		url = "http://www.soap-host.example:8180/crm/services/ReceiveMessageService";
		namespace = "http://www.soap-host.example";
		this.context = context;
	}

	/**
	 * 解析返回的结果码
	 */
	private int parseResultCode(String xml) throws IOException,
			ParserConfigurationException, SAXException {
		// Parses with a new CodeXmlHandler each time; a code that is not a decimal integer makes
		// parseInt throw NumberFormatException.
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
		// The receive time comes from Console.FS_TIME when the request is built, not from the
		// caller.
		request.addProperty("receiveTime", Console.FS_TIME.getNow());
		callService();
		return parseResultCode(response);
	}
}
