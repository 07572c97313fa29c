/*
 * Stand-in: a small SOAP 1.1 server on 127.0.0.1 standing in for the project's web service (the server the app
 * calls). It answers the 26 operations of com.simple.webservice.WebServiceUtil on
 * /services/WebService and /SendMessageService/services/WebService, with the project's own AES (BankAesCoder, AESKit, CHex):
 * every parameter is decrypted with the per-call time key, every reply encrypted with AUTH_PASSWORD (getImageByUsercode: plain).
 * State: StandinStore (in memory). Dictionaries: dict.txt.
 * Also:
 *   GET /admin/state?s1=..&state=0..6[&msg=..]                  the back office moves an application (step + push message);
 *                                                               state 5 gets the picture http://<host>/files/<s1>.png
 *   GET /files/<s1>.png                                         the result picture of an application (result.png beside this class)
 *   GET /admin/reply?id=..&reply=..                             the back office answers an advice
 *   GET /admin/version?versionCode=..[&versionName=..][&info=..] sets the version the update check offers
 *   GET /admin/sms?mobile=..                                    the SMS code last sent to that phone (what the phone received)
 *   GET /update/version   {"versionCode":1,"versionName":"1.0","info":"","url":"http://<host>/update/app.apk"}
 *   GET /update/app.apk   the package (a small zip naming the version)
 * Start: java com.simple.standin.WebServiceStandin [port]   (default 8180); the app then runs with -Dsyfw.service=127.0.0.1:<port>.
 */
package com.simple.standin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import simple.project.tool.aes.AESKit;
import simple.project.tool.aes.BankAesCoder;
import simple.project.tool.aes.CHex;

public class WebServiceStandin {

	/** the same literals as WebServiceUtil's HEADER and AUTH_PASSWORD */
	static final String HEADER = "YOUR_USER_CODE:YOUR_AUTH_PASSWORD";
	static final String AUTH_PASSWORD = "YOUR_AUTH_PASSWORD";
	private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	private final HttpServer server;
	private final StandinStore store;

	private WebServiceStandin(HttpServer server, StandinStore store) {
		this.server = server;
		this.store = store;
	}

	/** starts on 127.0.0.1:port (0 = a free port) */
	public static WebServiceStandin start(int port) throws IOException {
		StandinStore store = new StandinStore(new Dictionary());
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		ExecutorService pool = Executors.newCachedThreadPool(new ThreadFactory() {
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, "standin");
				t.setDaemon(true);
				return t;
			}
		});
		final WebServiceStandin standin = new WebServiceStandin(server, store);
		HttpHandler soap = new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				standin.soap(ex);
			}
		};
		server.createContext("/services/WebService", soap);
		server.createContext("/SendMessageService/services/WebService", soap);
		server.createContext("/admin/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				standin.admin(ex);
			}
		});
		server.createContext("/files/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				standin.file(ex);
			}
		});
		server.createContext("/update/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				standin.update(ex);
			}
		});
		server.setExecutor(pool);
		server.start();
		return standin;
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public static void main(String[] args) throws IOException {
		WebServiceStandin standin = start(args.length > 0 ? Integer.parseInt(args[0]) : 8180);
		String address = "127.0.0.1:" + standin.getPort();
		System.out.println("Web service stand-in on http://" + address + "/services/WebService");
		System.out.println("Run the app with -Dsyfw.service=" + address);
	}

	// ---------------------------------------------------------------- SOAP

	private void soap(HttpExchange ex) throws IOException {
		try {
			if (!"POST".equals(ex.getRequestMethod())) {
				send(ex, 405, "text/plain; charset=utf-8", "POST a SOAP 1.1 request");
				return;
			}
			Element op;
			try {
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				factory.setNamespaceAware(true);
				Element envelope = factory.newDocumentBuilder().parse(new ByteArrayInputStream(readAll(ex.getRequestBody())))
						.getDocumentElement();
				op = firstElement(child(envelope, "Body"));
			} catch (Exception e) {
				op = null;
			}
			if (op == null) {
				fault(ex, "Client", "not a SOAP request");
				return;
			}
			String method = op.getLocalName();
			Map<String, String> raw = new LinkedHashMap<String, String>();
			for (Node n = op.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof Element) {
					Element e = (Element) n;
					raw.put(e.getLocalName(), "true".equals(e.getAttributeNS(XSI, "null")) ? null : e.getTextContent());
				}
			}
			String timeKey = decrypt(AUTH_PASSWORD, raw.remove("key"));
			if (timeKey == null || timeKey.length() < 8 || !HEADER.equals(decrypt(timeKey, raw.remove("header")))) {
				fault(ex, "Client", "bad key or header");
				return;
			}
			Map<String, String> params = new LinkedHashMap<String, String>();
			for (Map.Entry<String, String> e : raw.entrySet()) {
				boolean plain = method.equals("uploadImage") && e.getKey().equals("image");
				params.put(e.getKey(), plain ? e.getValue() : decrypt(timeKey, e.getValue()));
			}
			String reply;
			try {
				reply = store.call(method, params);
			} catch (IllegalArgumentException e) {
				fault(ex, "Client", e.getMessage());
				return;
			}
			System.out.println("[standin] " + method);
			String ret = method.equals("getImageByUsercode") ? reply : new BankAesCoder().enCodeData(AUTH_PASSWORD, reply);
			String ns = op.getNamespaceURI() == null ? "" : op.getNamespaceURI();
			send(ex, 200, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
					+ "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
					+ "<ns1:" + method + "Response xmlns:ns1=\"" + escape(ns) + "\">"
					+ "<" + method + "Return>" + escape(ret) + "</" + method + "Return>"
					+ "</ns1:" + method + "Response></soapenv:Body></soapenv:Envelope>");
		} catch (Exception e) {
			e.printStackTrace();
			fault(ex, "Server", String.valueOf(e));
		}
	}

	/** decrypts a hex parameter without BankAesCoder's stripping; null for a missing, non-hex (e.g. "-1" = null) or bad value */
	static String decrypt(String key, String hex) {
		if (key == null || hex == null || !hex.matches("([0-9A-Fa-f]{2})+")) {
			return null;
		}
		try {
			return new String(AESKit.decrypt(CHex.hexStr2Bytes(hex), key.getBytes("UTF-8")), "UTF-8");
		} catch (Exception e) {
			return null;
		}
	}

	private void fault(HttpExchange ex, String code, String text) throws IOException {
		send(ex, 500, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
				+ "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body><soapenv:Fault>"
				+ "<faultcode>soapenv:" + code + "</faultcode><faultstring>" + escape(text) + "</faultstring>"
				+ "</soapenv:Fault></soapenv:Body></soapenv:Envelope>");
	}

	// ---------------------------------------------------------------- back office and update check

	private void admin(HttpExchange ex) throws IOException {
		Map<String, String> q = query(ex);
		String path = ex.getRequestURI().getPath();
		JSONObject result;
		if (path.equals("/admin/state")) {
			String bjpicurl = null;
			if ("5".equals(q.get("state"))) {
				bjpicurl = "http://" + host(ex) + "/files/" + q.get("s1") + ".png";
			}
			result = store.setState(q.get("s1"), q.get("state"), q.get("msg"), bjpicurl);
		} else if (path.equals("/admin/reply")) {
			result = store.replyAdvice(q.get("id"), q.get("reply"));
		} else if (path.equals("/admin/sms")) {
			result = store.sms(q.get("mobile"));
		} else if (path.equals("/admin/version")) {
			result = store.setVersion(q.get("versionCode"), q.get("versionName"), q.get("info"));
		} else {
			send(ex, 404, "text/plain; charset=utf-8", "unknown " + path);
			return;
		}
		if (result == null) {
			send(ex, 404, "text/plain; charset=utf-8", "no such record or bad value");
		} else {
			send(ex, 200, "application/json; charset=utf-8", result.toJSONString());
		}
	}

	private void update(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		JSONObject version = store.version();
		if (path.equals("/update/version")) {
			JSONObject v = new JSONObject(true);
			v.putAll(version);
			String host = ex.getRequestHeaders().getFirst("Host");
			v.put("url", "http://" + (host != null ? host : "127.0.0.1:" + getPort()) + "/update/app.apk");
			send(ex, 200, "application/json; charset=utf-8", v.toJSONString());
		} else if (path.equals("/update/app.apk")) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ZipOutputStream zip = new ZipOutputStream(bytes);
			zip.putNextEntry(new ZipEntry("version.txt"));
			zip.write(("versionCode=" + version.getString("versionCode") + "\nversionName=" + version.getString("versionName") + "\n")
					.getBytes("UTF-8"));
			zip.close();
			send(ex, 200, "application/vnd.android.package-archive", bytes.toByteArray());
		} else {
			send(ex, 404, "text/plain; charset=utf-8", "unknown " + path);
		}
	}

	/** the result picture: the same placeholder PNG for every application the store holds */
	private void file(HttpExchange ex) throws IOException {
		String name = ex.getRequestURI().getPath().substring("/files/".length());
		if (!name.endsWith(".png") || !store.hasApplication(name.substring(0, name.length() - 4))) {
			send(ex, 404, "text/plain; charset=utf-8", "no such file");
			return;
		}
		InputStream in = WebServiceStandin.class.getResourceAsStream("result.png");
		try {
			send(ex, 200, "image/png", readAll(in));
		} finally {
			in.close();
		}
	}

	// ---------------------------------------------------------------- helpers

	private String host(HttpExchange ex) {
		String host = ex.getRequestHeaders().getFirst("Host");
		return host != null ? host : "127.0.0.1:" + getPort();
	}

	private static Map<String, String> query(HttpExchange ex) throws IOException {
		Map<String, String> q = new LinkedHashMap<String, String>();
		String raw = ex.getRequestURI().getRawQuery();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int i = pair.indexOf('=');
				if (i > 0) {
					q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
				}
			}
		}
		return q;
	}

	private static Element child(Element parent, String localName) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && localName.equals(n.getLocalName())) {
				return (Element) n;
			}
		}
		return null;
	}

	private static Element firstElement(Element parent) {
		for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				return (Element) n;
			}
		}
		return null;
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
		send(ex, status, type, body.getBytes("UTF-8"));
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		if ("close".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Connection"))) {
			ex.getResponseHeaders().set("Connection", "close");
		}
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}
}
