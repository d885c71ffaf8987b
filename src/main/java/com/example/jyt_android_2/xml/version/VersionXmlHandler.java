/*
 * Parsing runs in order: startDocument creates the list, and startElement records the current name
 * and opens a Shipment on each version element. characters fills the open Shipment from child
 * text, and endElement adds it on the closing version tag and clears it. Text outside an open
 * version is skipped because currentVersion is null there. The list is read through getVersions
 * after the parse.
 */
package com.example.jyt_android_2.xml.version;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import com.example.jyt_android_2.model.shipment.Shipment;

/**
 * Builds one Shipment per version element from its versionId, versionName, versionCode, apkName
 * and updateFunction.
 */
public class VersionXmlHandler  extends DefaultHandler {
	protected String currentElement = ""; 
	protected ArrayList versions;
	protected Shipment currentVersion;
	
	public ArrayList getVersions() {
		return versions;
	}
	
	public void characters(char[] ch, int start, int length) {
		String s = new String(ch, start, length); // 处理字符节点
		if (currentVersion != null) {
			if ("versionId".equals(currentElement)) {
				// versionId and versionCode pass through Integer.parseInt, so non-numeric text
				// throws NumberFormatException out of the parse.
				currentVersion.setVersionId(Integer.parseInt(s));
			} else if ("versionName".equals(currentElement)) {
				currentVersion.setVersionName(s);
			} else if ("versionCode".equals(currentElement)) {
				currentVersion.setVersionCode(Integer.parseInt(s));
			} else if ("apkName".equals(currentElement)) {
				currentVersion.setApkName(s);
			} else if ("updateFunction".equals(currentElement)) {
				currentVersion.setUpdateFunction(s);
			}
		}
	}

	public void endDocument() throws SAXException {
		super.endDocument();
	}

	public void endElement(String uri, String localName, String qName) { // 处理元素结束
		if ("version".equals(localName) && currentVersion != null) {
			versions.add(currentVersion);
			currentVersion = null;
		}
		
		currentElement = "";
	}

	public void startDocument() { // 处理文档开始
		versions = new ArrayList();
	}

	public void startElement(String uri, String localName, String qName,
			Attributes attributes) { // 处理元素开始
		if ("version".equals(localName)) {
			currentVersion = new Shipment();
		}
		currentElement = localName;
	}
}
