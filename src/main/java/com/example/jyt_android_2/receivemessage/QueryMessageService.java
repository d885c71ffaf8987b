/*
 * Fetches received messages for a user, a time range and a phone number in one SOAP call and turns
 * the XML reply into an Itinerary. queryMessages fills the inherited request and calls
 * callService. On failure, response already holds an XML code document, so parseReceiveMessage
 * handles success and failure alike. It yields the status code and whatever messages the handler
 * collected.
 */
package com.example.jyt_android_2.receivemessage;

import android.content.Context;

import com.example.jyt_android_2.model.route.Itinerary;
import com.example.jyt_android_2.container.validate.XmlSoapService;
import com.example.jyt_android_2.xml.message.MessageXmlHandler;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.ksoap2.serialization.SoapObject;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class QueryMessageService extends XmlSoapService {

	public QueryMessageService(Context context) {
		url = "http://www.soap-host.example:8180/crm/services/ReceiveMessageService";
		namespace = "http://www.soap-host.example";
		this.context = context;
	}

	/**
	 * 解析消息
	 */
	private Itinerary parseReceiveMessage(String xml) throws IOException,
			ParserConfigurationException, SAXException {
		// A new handler per parse keeps messages from earlier calls out of the result.
		MessageXmlHandler contentHandler = new MessageXmlHandler();
		Itinerary result = new Itinerary();
		SAXParserFactory factory = SAXParserFactory.newInstance();
		SAXParser parser = factory.newSAXParser();
		ByteArrayInputStream is = new ByteArrayInputStream(xml.getBytes("utf-8"));
		InputSource inputSource = new InputSource(is);
		inputSource.setEncoding("utf-8");
		parser.parse(inputSource, contentHandler);
		// A status that is not a decimal integer throws NumberFormatException before any messages
		// are set.
		result.setStatus(Integer.parseInt(contentHandler.getResultCode()));
		result.setMessages(contentHandler.getMessages());
		return result;
	}

	/**
	 * 查询短信
	 */
	public Itinerary queryMessages(String user, String beginTime, String endTime,
			String phone) throws IOException, ParserConfigurationException,
			SAXException {

		method = "getReceiveMessage";
		soapAction = namespace + method;
		request = new SoapObject(namespace, method);
		// accreditId is sent empty, while the user filter goes in s_accreditId.
		request.addProperty("accreditId", "");
		request.addProperty("userId", "demo_user");
		request.addProperty("pass", "PASSWORD_PLACEHOLDER");
		request.addProperty("s_accreditId", user);
		request.addProperty("beginTime", beginTime);
		request.addProperty("endTime", endTime);
		request.addProperty("sourcePhone", phone);
		// Only the first page of up to 30 messages is requested; later messages are not fetched.
		request.addProperty("currentPage", 1);
		request.addProperty("pageSize", 30);
		// The boolean result is ignored because a failed call still leaves parseable XML in
		// response.
		callService();
		return parseReceiveMessage(response);
	}
}
