/*
 * ksoap2 picks envelope namespaces by version; this constructor ignores it.
 */
package org.ksoap2;

/**
 * Stand-in for ksoap2's envelope (no registry serves ksoap2): the request and reply bodies.
 */
public class SoapEnvelope {

	public static final int VER10 = 100;

	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	/** The request body written out by the transport. */
	public Object bodyOut;

	/** The parsed reply body. */
	public Object bodyIn;

	/** Every version is written as a SOAP 1.1 envelope. */
	public SoapEnvelope(int version) {
	}
}
