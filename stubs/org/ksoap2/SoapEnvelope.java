/*
 * Stand-in: a small replacement for the ksoap2-android client (org.ksoap2), written for this project.
 * Only the members com.simple.webservice.WebServiceUtil uses. SOAP 1.1 envelope: bodyOut is sent, bodyIn is received.
 */
package org.ksoap2;

public class SoapEnvelope {

	/** SOAP 1.1 */
	public static final int VER11 = 110;

	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	public static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";
	public static final String XSD = "http://www.w3.org/2001/XMLSchema";
	public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	/** the request body: a SoapObject (method name + parameters) */
	public Object bodyOut;
	/** the response body after a call: a SoapObject (first element of Body + its child elements) */
	public Object bodyIn;
}
