/*
 * Base for SOAP clients whose callers parse XML replies. callService posts the request built in
 * the shared fields and leaves either the server's text or an XML error document in response.
 * Parsers therefore see the same shape on success and on failure.
 */
package com.example.jyt_android_2.container.validate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import com.example.jyt_android_2.backstage.logs.CrashLogger;

public class XmlSoapService {

	public String url = "";
	public String method = "";
	public String namespace = "";
	public String soapAction = "";
	public String response = "";
	public Context context;
	public SoapObject request;
	public SoapSerializationEnvelope envelope;
	public HttpTransportSE transport;

	/**
	 * Example: wrapCode("1101") yields a resp document with code 1101 and an empty data element,
	 * which the subclasses' parsers read like a server reply.
	 */
	public String wrapCode(String code) {
		StringBuilder sb = new StringBuilder(200);
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?><resp><code>");
		sb.append(code);
		sb.append("</code><data></data></resp>");
		return sb.toString();
	}

	/**
	 * Needs context, url, soapAction and request set first; a null context fails inside the try
	 * and ends as code 1100.
	 */
	protected boolean callService() {
		NetworkInfo info;
		try {
			ConnectivityManager connect = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			info = connect.getActiveNetworkInfo();

			envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
			envelope.bodyOut = request;
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			if (info != null) {
				// Ten-second timeout, half the limit used by JsonSoapService.
				transport = new HttpTransportSE(url, 10000);
				transport.debug = true;
				transport.call(soapAction, envelope);
				// Reports success only for a non-null reply other than anyType{}.
				if (envelope.getResponse() != null) {
					Log.i("result:", envelope.getResponse().toString());
					response = envelope.getResponse().toString();
					if (response.equals("anyType{}")) {
						response = wrapCode("1100");
						return false;
					} else {
						return true;
					}
				} else {
					response = wrapCode("1100");
					return false;
				}
			} else {
				Log.i("networkInfo", "null");
				response = wrapCode("1101");
				return false;
			}
		} catch (Exception e) {
			new CrashLogger("BaseService-initService", this.context, e);
			response = wrapCode("1100");
			return false;
		}
	}

}
