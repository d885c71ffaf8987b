/*
 * Base for SOAP clients that report failures as JSON. Subclasses set url, namespace, method,
 * soapAction and request, then call callService. callService posts the request and leaves either
 * the server's reply or a wrapped error code in response. decompress separately unpacks gzip
 * bytes.
 */
package com.example.jyt_android_2.container.validate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;

import com.example.jyt_android_2.backstage.logs.CrashLogger;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class JsonSoapService {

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
	 * Example: wrapCode("1100") yields {"code":1100}; the code is inserted unquoted, so it must
	 * already be valid JSON.
	 */
	public String wrapCode(String code) {
		StringBuilder sb = new StringBuilder(200);
		sb.append("{\"code\":");
		sb.append(code);
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Returns true only when the server returned a non-null reply other than anyType{}; every
	 * other path, including any exception, stores a wrapped code in response and returns false.
	 */
	protected boolean callService() {
		NetworkInfo info;
		try {
			ConnectivityManager connect = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			info = connect.getActiveNetworkInfo();

			envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
			envelope.bodyOut = request;
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			// With no active network nothing is sent and the result is code 1101 instead of 1100.
			if (info != null) {
				// Times out after 20000 ms, twice the limit used by XmlSoapService.
				transport = new HttpTransportSE(url, 20000);
				transport.debug = true;
				transport.call(soapAction, envelope);
				if (envelope.getResponse() != null) {
					Log.i("result:", envelope.getResponse().toString());
					response = envelope.getResponse().toString();
					// An anyType{} reply is treated the same as no reply at all.
					if (response.equals("anyType{}")) {
						response = wrapCode("1100");
						return false;
					}
					return true;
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

	/*------------------------------------------------
	 * 解压byte数组
	 *------------------------------------------------*/
	public synchronized byte[] decompress(byte[] data) {
		// Stays null if decoding fails, because the exception is caught before toByteArray runs;
		// callers must check for null.
		byte[] output = null;
		try {
			ByteArrayInputStream in = new ByteArrayInputStream(data);
			GZIPInputStream gzip = new GZIPInputStream(in);
			// Reads up to 1024 bytes at a time and appends exactly the count read, so the last
			// partial chunk is not padded.
			byte[] buffer = new byte[1024];
			int offset = -1;
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			while ((offset = gzip.read(buffer, 0, buffer.length)) != -1) {
				out.write(buffer, 0, offset);
			}
			output = out.toByteArray();
			out.flush();
			out.close();
			gzip.close();
			in.close();
			return output;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return output;
	}
}
