package com.example.jyt_android_2.container.submit;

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

public class MessageUploadService extends XmlSoapService {

	public MessageUploadService(Context context) {
		super();
		this.url = "http://www.freight.example:8180/crm/services/ReceiveMessageService";
		this.namespace = "http://www.freight.example";
		this.context = context;
	}

	private int parseResult(String result) throws IOException, ParserConfigurationException, SAXException {
		CodeXmlHandler handler = new CodeXmlHandler();
		SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
		ByteArrayInputStream bis = new ByteArrayInputStream(result.getBytes("utf-8"));
		InputSource in = new InputSource(bis);
		in.setEncoding("utf-8");
		parser.parse(in, handler);
		return Integer.parseInt(handler.getResultCode());
	}
	
	public int uploadMessage(String content, String sourcePhone) throws IOException, ParserConfigurationException, SAXException {
		this.method = "addAndroidReceiveMessage";
		this.soapAction = this.namespace + this.method;
		request = new SoapObject(namespace, method);
		request.addProperty("userId", "crm_user");
		request.addProperty("pass", "YOUR_CRM_PASSWORD");
		request.addProperty("content", content);
		request.addProperty("sourcePhone", sourcePhone);
		request.addProperty("receiveTime", Console.FS_TIME.getNow());
		callService();
		return parseResult(response);
	}
}
