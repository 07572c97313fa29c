package com.simple.interfaces;

/**
 * A response handler interface that must be implemented for the dispatcher to receive
 * a callback with the web service response.
 */
public interface BusinessResponse {
    /**
     * Called when a dispatcher response is returned.
     *
     * @param results array of objects containing data from the response
     */
    public void OnMessageResponse(Object... results);
}
