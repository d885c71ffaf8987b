package backend;

import com.example.jyt_android_2.container.validate.CheckCodeValidator;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for the company's servers (the CRM SOAP service, the ware service and the update
 * server), which cannot be had here: one HTTP server on port 8180 whose data lives in memory,
 * seeded from seed.txt beside it, and whose every answer is computed from that data and the request.
 * The app's hostnames reach it through the hosts file beside it (-Djdk.net.hosts.file).
 */
public class BackendServer {

	public static final int PORT = 8180;

	private static final String[] ORDER_KEYS = { "accreditId", "busiId", "sequence", "containerType", "shortName",
			"factoryShortName", "ifdoubleCom", "bookingNo", "otherBookingNo", "customsMode", "contact", "telephone",
			"address", "shipperRemark", "containerNo", "sealNo", "otherContainerNo", "otherSealNo", "appointTime" };
	private static final String[] WARE_KEYS = { "id", "accreditId", "busiId", "sequence", "bookingNo", "piece",
			"weight", "cubage", "goodsName", "ifdoubleCon" };
	private static final List<String> INT_KEYS = List.of("sequence", "ifdoubleCom", "id", "piece", "ifdoubleCon");
	private static final List<String> DOUBLE_KEYS = List.of("weight", "cubage");

	private static BackendServer running;

	private final File dataDir;
	private HttpServer http;

	/** Each record is a field map; the lists are the server's whole state. */
	public final List<Map<String, String>> companies = new ArrayList<>();
	public final List<Map<String, String>> users = new ArrayList<>();
	public final List<Map<String, String>> orders = new ArrayList<>();
	public final List<Map<String, String>> wares = new ArrayList<>();
	public final List<Map<String, String>> messages = new ArrayList<>();
	/** What GET /crm/version.xml serves. */
	public String versionXml;
	/** The package files GET /crm/NAME.apk serves, by name. */
	public final Map<String, byte[]> packages = new HashMap<>();

	public BackendServer(File dataDir) throws IOException {
		this.dataDir = dataDir;
		reset();
	}

	/** Starts the server once per JVM and returns it. */
	public static synchronized BackendServer start() throws IOException {
		if (running == null) {
			running = new BackendServer(new File(System.getProperty("backend.dir", "stubs/server")));
			running.http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
			running.http.createContext("/", running::handle);
			running.http.start();
		}
		return running;
	}

	/** Stops the server; the next start() opens it again. */
	public static synchronized void stop() {
		if (running != null) {
			running.http.stop(0);
			running = null;
		}
	}

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("backend listening on 127.0.0.1:" + PORT);
	}

	/** Reloads the seed data and version.xml. */
	public synchronized void reset() throws IOException {
		for (List<Map<String, String>> list : List.of(companies, users, orders, wares, messages)) {
			list.clear();
		}
		for (String line : Files.readAllLines(new File(dataDir, "seed.txt").toPath(), StandardCharsets.UTF_8)) {
			if (line.isBlank() || line.startsWith("#")) {
				continue;
			}
			String[] parts = line.split("\\|", -1);
			Map<String, String> record = new LinkedHashMap<>();
			for (int i = 1; i < parts.length; i++) {
				int eq = parts[i].indexOf('=');
				record.put(parts[i].substring(0, eq), parts[i].substring(eq + 1));
			}
			Map.of("company", companies, "user", users, "order", orders, "ware", wares).get(parts[0]).add(record);
		}
		versionXml = Files.readString(new File(dataDir, "version.xml").toPath(), StandardCharsets.UTF_8);
		packages.clear();
		for (File file : dataDir.listFiles((dir, name) -> name.endsWith(".apk"))) {
			packages.put(file.getName(), Files.readAllBytes(file.toPath()));
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			if ("POST".equals(exchange.getRequestMethod())) {
				reply(exchange, 200, "text/xml;charset=utf-8", soap(exchange.getRequestBody()));
			} else if (path.equals("/crm/version.xml")) {
				reply(exchange, 200, "text/xml;charset=utf-8", versionXml.getBytes(StandardCharsets.UTF_8));
			} else {
				byte[] file = path.startsWith("/crm/") ? packages.get(path.substring(5)) : null;
				if (file != null) {
					reply(exchange, 200, "application/vnd.android.package-archive", file);
				} else {
					reply(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
				}
			}
		} catch (Exception e) {
			String fault = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><soap:Fault>"
					+ "<faultcode>soap:Server</faultcode><faultstring>" + escape(String.valueOf(e.getMessage()))
					+ "</faultstring></soap:Fault></soap:Body></soap:Envelope>";
			reply(exchange, 500, "text/xml;charset=utf-8", fault.getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** Reads the SOAP request, calls its method with its properties, and wraps the result text. */
	private synchronized byte[] soap(InputStream body) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Element envelope = factory.newDocumentBuilder().parse(body).getDocumentElement();
		Element method = firstChild(firstChild(envelope));
		Map<String, String> in = new HashMap<>();
		for (Node node = method.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				in.put(node.getLocalName(), node.getTextContent());
			}
		}
		String name = method.getLocalName();
		String text;
		switch (name) {
		case "androidLogin":
			text = login(in.get("userId"), in.get("password"));
			break;
		case "register":
			text = register(in.get("userId"), in.get("mobileTelephone"), in.get("password"));
			break;
		case "androidSelectContainer":
			text = selectContainer(in.get("accreditId"), in.get("truckNo"));
			break;
		case "addAndroidReceiveMessage":
			text = "<resp><code>" + addMessage(in.get("content"), in.get("sourcePhone"), in.get("receiveTime"))
					+ "</code><data></data></resp>";
			break;
		case "getReceiveMessage":
			text = receiveMessages(in);
			break;
		case "getWare":
			text = ware(in.get("accreditId"), in.get("busiId"), in.get("sequence"));
			break;
		case "saveWare":
			text = "{\"code\":" + saveWare(in.get("jsonWare")) + "}";
			break;
		default:
			throw new IllegalArgumentException("unknown method " + name);
		}
		String xml = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><" + name
				+ "Response xmlns=\"" + escape(method.getNamespaceURI()) + "\"><return>" + escape(text) + "</return></"
				+ name + "Response></soap:Body></soap:Envelope>";
		return xml.getBytes(StandardCharsets.UTF_8);
	}

	private String login(String userId, String password) throws JSONException {
		Map<String, String> user = find(users, "userId", userId);
		int code = user == null ? 1002 : !user.get("password").equals(password) ? 1003
				: !"1".equals(user.get("active")) ? 1004 : 1000;
		JSONObject out = new JSONObject().put("code", code);
		if (code == 1000) {
			out.put("user", new JSONArray().put(new JSONObject().put("mobileTelephone", user.get("mobileTelephone"))));
		}
		return out.toString();
	}

	private String register(String userId, String phone, String password) {
		if (find(users, "userId", userId) != null) {
			return "{\"code\":1005}";
		}
		users.add(new LinkedHashMap<>(Map.of("userId", userId, "mobileTelephone", phone, "password", password, "active", "1")));
		return "{\"code\":1000}";
	}

	private String selectContainer(String accreditId, String truckNo) throws JSONException {
		Map<String, String> company = find(companies, "accreditId", accreditId);
		if (company == null) {
			return "{\"code\":1001}";
		}
		JSONArray found = new JSONArray();
		for (Map<String, String> order : orders) {
			if (order.get("accreditId").equals(accreditId) && order.get("truckNo").equals(truckNo)) {
				found.put(json(order, ORDER_KEYS));
			}
		}
		return new JSONObject().put("code", 1000).put("container", found.toString())
				.put("webUrl", company.get("webUrl")).toString();
	}

	/** Stores a report: accreditId,busiId,[2,]containerNo,sealNo,truckNo,,remark */
	private int addMessage(String content, String phone, String receiveTime) {
		String[] f = content.split(",", -1);
		if (find(companies, "accreditId", f[0]) == null) {
			return 1001;
		}
		boolean second = f.length == 8 && f[2].equals("2");
		int code;
		Map<String, String> order = null;
		if (f.length != (second ? 8 : 7)) {
			code = 1110;
		} else {
			int dash = f[1].indexOf('-');
			String busiId = dash < 0 ? f[1] : f[1].substring(0, dash);
			String sequence = dash < 0 ? "1" : f[1].substring(dash + 1);
			for (Map<String, String> o : orders) {
				if (o.get("accreditId").equals(f[0]) && o.get("busiId").equals(busiId) && o.get("sequence").equals(sequence)) {
					order = o;
				}
			}
			String containerNo = f[second ? 3 : 2];
			code = order == null ? 1108 : !CheckCodeValidator.isValid(containerNo) ? 1111 : 1000;
			for (Map<String, String> o : orders) {
				if (code == 1000 && o != order
						&& (containerNo.equals(o.get("containerNo")) || containerNo.equals(o.get("otherContainerNo")))) {
					code = 1109;
				}
			}
			if (code == 1000) {
				order.put(second ? "otherContainerNo" : "containerNo", containerNo);
				order.put(second ? "otherSealNo" : "sealNo", f[second ? 4 : 3]);
			}
		}
		messages.add(new LinkedHashMap<>(Map.of("accreditId", f[0], "content", content, "sourcePhone", phone,
				"receiveTime", receiveTime, "state", String.valueOf(Map.of(1000, 1, 1110, 2, 1108, 3, 1109, 4, 1111, 5).get(code)))));
		return code;
	}

	private String receiveMessages(Map<String, String> in) {
		List<Map<String, String>> found = new ArrayList<>();
		for (Map<String, String> m : messages) {
			String date = m.get("receiveTime").substring(0, 10);
			if (m.get("accreditId").equals(in.get("s_accreditId")) && m.get("sourcePhone").equals(in.get("sourcePhone"))
					&& date.compareTo(in.get("beginTime")) >= 0 && date.compareTo(in.get("endTime")) <= 0) {
				found.add(m);
			}
		}
		found.sort((a, b) -> b.get("receiveTime").compareTo(a.get("receiveTime")));
		int size = Integer.parseInt(in.get("pageSize"));
		int from = Math.min(found.size(), (Integer.parseInt(in.get("currentPage")) - 1) * size);
		StringBuilder xml = new StringBuilder("<resp><code>1000</code><data>");
		for (Map<String, String> m : found.subList(from, Math.min(found.size(), from + size))) {
			xml.append("<message><content>").append(escape(m.get("content"))).append("</content><receiveTime>")
					.append(m.get("receiveTime")).append("</receiveTime><state>").append(m.get("state"))
					.append("</state></message>");
		}
		return xml.append("</data></resp>").toString();
	}

	/** The order's pre-entries as Base64 of gzipped JSON. */
	private String ware(String accreditId, String busiId, String sequence) throws Exception {
		JSONArray found = new JSONArray();
		for (Map<String, String> w : wares) {
			if (w.get("accreditId").equals(accreditId) && w.get("busiId").equals(busiId) && w.get("sequence").equals(sequence)) {
				found.put(json(w, WARE_KEYS));
			}
		}
		String text = new JSONObject().put("code", 1000).put("androidWares", found.toString()).toString();
		ByteArrayOutputStream zipped = new ByteArrayOutputStream();
		try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
			gzip.write(text.getBytes(StandardCharsets.UTF_8));
		}
		return Base64.getEncoder().encodeToString(zipped.toByteArray());
	}

	/** id 0 adds an entry, another id updates its piece, weight and cubage; 0 for unreadable input. */
	private int saveWare(String jsonWare) {
		try {
			JSONArray list = new JSONObject(jsonWare).getJSONArray("jsonWare");
			for (int i = 0; i < list.length(); i++) {
				JSONObject in = list.getJSONObject(i);
				Map<String, String> w = in.getInt("id") == 0 ? new LinkedHashMap<>() : find(wares, "id", String.valueOf(in.getInt("id")));
				if (w == null) {
					return 0;
				}
				String piece = String.valueOf(in.getInt("piece"));
				String weight = String.valueOf(in.getDouble("weight"));
				String cubage = String.valueOf(in.getDouble("cubage"));
				if (w.isEmpty()) {
					int id = 1;
					for (Map<String, String> other : wares) {
						id = Math.max(id, Integer.parseInt(other.get("id")) + 1);
					}
					w.put("id", String.valueOf(id));
					w.put("accreditId", in.getString("accreditId"));
					w.put("busiId", in.getString("busiId"));
					w.put("sequence", String.valueOf(in.getInt("sequence")));
					w.put("bookingNo", in.getString("bookingNo"));
					w.put("goodsName", "");
					w.put("ifdoubleCon", "1");
					wares.add(w);
				}
				w.put("piece", piece);
				w.put("weight", weight);
				w.put("cubage", cubage);
			}
			return 1000;
		} catch (JSONException | RuntimeException e) {
			return 0;
		}
	}

	private static JSONObject json(Map<String, String> record, String[] keys) throws JSONException {
		JSONObject out = new JSONObject();
		for (String key : keys) {
			String value = record.getOrDefault(key, "");
			out.put(key, INT_KEYS.contains(key) ? (Object) Integer.parseInt(value)
					: DOUBLE_KEYS.contains(key) ? (Object) Double.parseDouble(value) : value);
		}
		return out;
	}

	public static Map<String, String> find(List<Map<String, String>> list, String key, String value) {
		for (Map<String, String> record : list) {
			if (record.get(key).equals(value)) {
				return record;
			}
		}
		return null;
	}

	private static Element firstChild(Element parent) {
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				return (Element) node;
			}
		}
		throw new IllegalArgumentException("no element in " + parent.getNodeName());
	}

	private static String escape(String text) {
		return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
