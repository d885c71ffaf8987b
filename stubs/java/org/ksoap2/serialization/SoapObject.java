package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ksoap2's SoapObject: a method element in a namespace with its properties in order.
 */
public class SoapObject {

	final String namespace;
	final String name;
	final List<String[]> properties = new ArrayList<String[]>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public SoapObject addProperty(String name, Object value) {
		// Values are stored as strings; ksoap2 keeps the value object itself.
		properties.add(new String[] { name, value == null ? null : String.valueOf(value) });
		return this;
	}
}
