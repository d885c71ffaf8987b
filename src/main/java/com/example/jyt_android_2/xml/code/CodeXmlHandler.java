/*
 * SAX handler that keeps the text of a code element as resultCode, read through getResultCode
 * after parsing. startElement records the local name and endElement clears it, so text outside a
 * code element is ignored, and a later code element overwrites an earlier one.
 */
package com.example.jyt_android_2.xml.code;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class CodeXmlHandler extends DefaultHandler {
	protected String currentElement = "";
	protected String resultCode = "";

	public String getResultCode() {
		return resultCode;
	}

	public void characters(char[] ch, int start, int length) {
		String s = new String(ch, start, length); // 处理字符节点
		if ("code".equals(currentElement)) {
			resultCode = s;
		}
	}

	public void endDocument() throws SAXException {
		super.endDocument();
	}

	public void endElement(String uri, String localName, String qName) { // 处理元素结束
		currentElement = "";
	}

	public void startDocument() { // 处理文档开始
	}

	public void startElement(String uri, String localName, String qName,
			Attributes attributes) { // 处理元素开始
		currentElement = localName;
	}
}
