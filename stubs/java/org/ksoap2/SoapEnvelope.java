package org.ksoap2;

/**
 * Stand-in for ksoap2's envelope (no registry serves ksoap2): the SOAP version and the body.
 */
public class SoapEnvelope {

	public static final int VER10 = 100;

	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public int version;

	/** The request body written out by the transport. */
	public Object bodyOut;

	/** The parsed reply body. */
	public Object bodyIn;

	public SoapEnvelope(int version) {
		this.version = version;
	}
}
