/*
 * Parsing runs in a fixed order: startDocument creates the list, and startElement records each
 * local name and opens a new Contact when that name ends in message. characters copies text into
 * that Contact, or into resultCode for a code element, and endElement adds the Contact and clears
 * the name. Results are read through getMessages and getResultCode after the parse.
 */
package com.example.jyt_android_2.xml.message;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import com.example.jyt_android_2.model.route.Contact;

/**
 * Collects each message element as a Contact with its content, receiveTime and state.
 */
public class MessageXmlHandler extends DefaultHandler {
	protected String currentElement = ""; 
	private ArrayList messages;
	private Contact currentMessage;
	protected String resultCode = "";
	
	public String getResultCode() {
		return resultCode;
	}
	
	public ArrayList getMessages() {
		return messages;
	}
	
	public void characters(char[] ch, int start, int length) {
		String s = new String(ch, start, length); // 处理字符节点
		if ("code".equals(currentElement)) {
			resultCode = s;
		} else  if ("content".equals(currentElement)) {
			currentMessage.setContent(s);
		} else if ("receiveTime".equals(currentElement)) {
			currentMessage.setReceiveTime(s);
		} else if ("state".equals(currentElement)) {
			currentMessage.setState(s);
		}
	}

	public void endDocument() throws SAXException {
		super.endDocument();
	}

	public void endElement(String uri, String localName, String qName) { // 处理元素结束
		// A Contact is added only when its state element ends, so a message without state is not
		// listed.
		if (currentElement.endsWith("state")) {
			messages.add(currentMessage);
		}
		currentElement = "";
	}

	public void startDocument() { // 处理文档开始
		messages = new ArrayList();
	}

	public void startElement(String uri, String localName, String qName,
			Attributes attributes) { // 处理元素开始
		currentElement = localName;
		if (currentElement.endsWith("message")) {
			currentMessage = new Contact();
		}
	}
}
