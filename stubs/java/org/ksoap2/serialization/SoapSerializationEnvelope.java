package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for ksoap2's serialization envelope: writes the request as a SOAP 1.1 envelope and
 * reads the text of the result element from the reply.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

	/** .NET style: the properties are qualified with the method's namespace. */
	public boolean dotNet;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	/** The text of the first element in the reply's method response, or null when there is none. */
	public Object getResponse() {
		// Here the result is plain text in a String; ksoap2 returns a SoapPrimitive or SoapObject.
		return bodyIn;
	}

	/** The request envelope as UTF-8 text. */
	public String write() {
		SoapObject request = (SoapObject) bodyOut;
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		xml.append("<soap:Envelope xmlns:soap=\"").append(ENV).append("\"><soap:Body>");
		xml.append("<n0:").append(request.name).append(" xmlns:n0=\"").append(escape(request.namespace)).append("\"");
		if (dotNet) {
			xml.append(" xmlns=\"").append(escape(request.namespace)).append("\"");
		}
		xml.append(">");
		for (String[] property : request.properties) {
			xml.append("<").append(property[0]).append(">");
			if (property[1] != null) {
				xml.append(escape(property[1]));
			}
			xml.append("</").append(property[0]).append(">");
		}
		xml.append("</n0:").append(request.name).append("></soap:Body></soap:Envelope>");
		return xml.toString();
	}

	/** Reads a reply envelope; a SOAP fault becomes an IOException. */
	public void parse(byte[] reply) throws IOException {
		Element body;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element root = factory.newDocumentBuilder().parse(new ByteArrayInputStream(reply)).getDocumentElement();
			body = firstElement(root);
		} catch (Exception e) {
			throw new IOException("unreadable SOAP reply: " + e.getMessage(), e);
		}
		Element method = body == null ? null : firstElement(body);
		// ksoap2 instead keeps a fault in bodyIn as a SoapFault, which getResponse throws.
		if (method != null && "Fault".equals(method.getLocalName())) {
			throw new IOException("SOAP fault: " + method.getTextContent());
		}
		Element result = method == null ? null : firstElement(method);
		bodyIn = result == null ? null : result.getTextContent();
	}

	private static Element firstElement(Node parent) {
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				return (Element) node;
			}
		}
		return null;
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
