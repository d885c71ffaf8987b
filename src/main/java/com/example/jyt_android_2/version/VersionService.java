package com.example.jyt_android_2.version;

import android.content.Context;
import android.util.Log;

import com.example.jyt_android_2.backstage.logs.CrashLogger;
import com.example.jyt_android_2.container.validate.XmlSoapService;
import com.example.jyt_android_2.model.shipment.ShipmentList;
import com.example.jyt_android_2.xml.version.VersionXmlHandler;
import com.velberia.control.util.StringManage;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.xml.sax.InputSource;

public class VersionService extends XmlSoapService {

	public VersionService(Context context) {
		super();
		this.context = context;
	}
	
	public ShipmentList parseVersion(String versionXml, Context context) {
		SAXParser parser;
		try {
			parser = SAXParserFactory.newInstance().newSAXParser();
			ShipmentList versions = new ShipmentList();
			VersionXmlHandler handler = new VersionXmlHandler();
			ByteArrayInputStream bis = new ByteArrayInputStream(versionXml.getBytes("utf-8"));
			InputSource in = new InputSource(bis);
			in.setEncoding("utf-8");
			parser.parse(in, handler);
			versions.setVersions(handler.getVersions());
			return versions;
		} catch (Exception e) {
			throw VersionService.<RuntimeException>rethrowUnchecked(e);
		}
	}
	
	public ShipmentList fetchVersions(String url) {
		HttpClient client = null;
		HttpGet httpGet = null;
		HttpResponse response = null;
		BufferedReader br = null;
		
		StringBuffer sb = new StringBuffer("");
		try {
			client = new DefaultHttpClient();
			client.getParams().setParameter(CoreProtocolPNames.USER_AGENT, "android");
			HttpParams httpParameters = client.getParams();
			// 设置连接超时和 Socket 超时
			HttpConnectionParams.setConnectionTimeout(httpParameters, 3000);
			HttpConnectionParams.setSoTimeout(httpParameters, 5000);
			httpGet = new HttpGet();
			httpGet.setHeader(HTTP.CONTENT_TYPE, "text/plain; charset=utf-8");
			httpGet.setURI(new URI(url));
			response = client.execute(httpGet);
			br = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "utf-8"));
			String line = null;
			String endLine = System.getProperty("line.separator");
			while ((line = br.readLine()) != null) {
				sb.append(line + endLine);
			}
			br.close();
		} catch (Exception e) {
			new CrashLogger("getUpdateVersions", context, e);
		} finally {
			try {
				if (br != null) {
					br.close();
				}
			} catch (IOException e) {
				Log.d("getUpdateVersions:", e.toString());
			}
		}
		return (StringManage.isEmpty(sb.toString()))? new ShipmentList() : parseVersion(sb.toString(), context);
	}

	// Lets checked parser exceptions propagate without a throws clause.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
