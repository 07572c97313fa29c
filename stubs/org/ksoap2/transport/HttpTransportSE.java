/*
 * Stand-in: a small replacement for the ksoap2-android client (org.ksoap2), written for this project.
 * Only the members com.simple.webservice.WebServiceUtil uses: SOAP 1.1 over an HTTP POST (java.net.HttpURLConnection),
 * the response read with a DOM parser (javax.xml.parsers).
 */
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Writes bodyOut as envelope text, posts it, and parses the reply with DOM into one flat
 * SoapObject, each child element kept as its text content; ksoap2 instead turns nested elements
 * into nested objects.
 */
public class HttpTransportSE {

	private final String url;
	private final int timeout;
	/** kept for the callers; this stand-in does not keep request/response dumps */
	public boolean debug;

	public HttpTransportSE(String url, int timeout) {
		this.url = url;
		this.timeout = timeout;
	}

	/**
	 * Sends envelope.bodyOut and sets envelope.bodyIn to the first element of the response Body.
	 * A non-2xx status or a SOAP Fault throws an IOException.
	 */
	public void call(String soapAction, SoapEnvelope envelope) throws IOException {
		byte[] request = writeEnvelope(envelope).getBytes("UTF-8");
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
			conn.setRequestProperty("SOAPAction", soapAction);
			conn.setRequestProperty("Connection", "close");
			conn.setFixedLengthStreamingMode(request.length);
			OutputStream out = conn.getOutputStream();
			out.write(request);
			out.close();
			int status = conn.getResponseCode();
			InputStream in = status >= 200 && status < 300 ? conn.getInputStream() : conn.getErrorStream();
			byte[] response = in == null ? new byte[0] : readAll(in);
			if (status < 200 || status >= 300) {
				throw new IOException("HTTP " + status + " " + conn.getResponseMessage() + faultText(response));
			}
			envelope.bodyIn = readBody(response);
		} finally {
			conn.disconnect();
		}
	}

	private static String writeEnvelope(SoapEnvelope envelope) {
		SoapObject body = (SoapObject) envelope.bodyOut;
		boolean dotNet = envelope instanceof SoapSerializationEnvelope && ((SoapSerializationEnvelope) envelope).dotNet;
		StringBuilder sb = new StringBuilder();
		sb.append("<v:Envelope xmlns:i=\"").append(SoapEnvelope.XSI).append("\" xmlns:d=\"").append(SoapEnvelope.XSD)
				.append("\" xmlns:c=\"").append(SoapEnvelope.ENC).append("\" xmlns:v=\"").append(SoapEnvelope.ENV).append("\">");
		sb.append("<v:Header /><v:Body>");
		String tag = dotNet ? body.getName() : "n0:" + body.getName();
		sb.append('<').append(tag).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"").append(escape(body.getNamespace()))
				.append("\" id=\"o0\" c:root=\"1\">");
		for (int i = 0; i < body.getPropertyCount(); i++) {
			String name = body.getPropertyName(i);
			Object value = body.getProperty(i);
			if (value == null) {
				sb.append('<').append(name).append(" i:null=\"true\" />");
			} else {
				// Every non-null value is sent here typed as d:string, whereas ksoap2 picks the
				// xsi type from the value's class, such as d:int for an Integer.
				sb.append('<').append(name).append(" i:type=\"d:string\">").append(escape(value.toString()))
						.append("</").append(name).append('>');
			}
		}
		sb.append("</").append(tag).append("></v:Body></v:Envelope>");
		return sb.toString();
	}

	private static String escape(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/** the first element inside Body as a SoapObject whose properties are its child elements (text content) */
	private static SoapObject readBody(byte[] xml) throws IOException {
		Element first = firstElement(bodyOf(parse(xml)));
		if (first == null) {
			return null;
		}
		// A Fault throws right away in this stub; ksoap2 instead stores a SoapFault as bodyIn, and
		// getResponse then throws it.
		if ("Fault".equals(first.getLocalName())) {
			throw new IOException("SOAP Fault: " + childText(first, "faultstring"));
		}
		SoapObject result = new SoapObject(first.getNamespaceURI(), first.getLocalName());
		for (Node n = first.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				Element e = (Element) n;
				boolean isNull = "true".equals(e.getAttributeNS(SoapEnvelope.XSI, "nil")) || "true".equals(e.getAttributeNS(SoapEnvelope.XSI, "null"));
				result.addProperty(e.getLocalName(), isNull ? null : e.getTextContent());
			}
		}
		return result;
	}

	private static String faultText(byte[] xml) {
		try {
			Element first = firstElement(bodyOf(parse(xml)));
			if (first != null && "Fault".equals(first.getLocalName())) {
				return ": SOAP Fault: " + childText(first, "faultstring");
			}
		} catch (Exception e) {
			// not a SOAP message
		}
		return "";
	}

	private static Document parse(byte[] xml) throws IOException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException("bad SOAP response: " + e.getMessage());
		}
	}

	private static Element bodyOf(Document doc) throws IOException {
		Element envelope = doc.getDocumentElement();
		for (Node n = envelope.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && "Body".equals(n.getLocalName())) {
				return (Element) n;
			}
		}
		throw new IOException("SOAP response without Body");
	}

	private static Element firstElement(Element parent) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				return (Element) n;
			}
		}
		return null;
	}

	private static String childText(Element parent, String localName) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && localName.equals(n.getLocalName())) {
				return n.getTextContent();
			}
		}
		return "";
	}

	private static byte[] readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}
}
