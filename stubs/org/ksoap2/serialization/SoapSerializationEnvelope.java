/*
 * Stand-in: a small replacement for the ksoap2-android client (org.ksoap2), written for this project.
 * Only the members com.simple.webservice.WebServiceUtil uses.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

public class SoapSerializationEnvelope extends SoapEnvelope {

	/** true: the method element carries its namespace as default xmlns, so the parameters inherit it (.NET style) */
	public boolean dotNet;

	/**
	 * The version is ignored here, unlike ksoap2, which picks namespaces by it.
	 */
	public SoapSerializationEnvelope(int version) {
	}

	/**
	 * The result of the call: null when there is no body or it has no properties, the only property when there is one,
	 * otherwise the whole body object.
	 */
	public Object getResponse() {
		if (!(bodyIn instanceof SoapObject)) {
			return null;
		}
		SoapObject body = (SoapObject) bodyIn;
		if (body.getPropertyCount() == 0) {
			return null;
		}
		return body.getPropertyCount() == 1 ? body.getProperty(0) : body;
	}
}
