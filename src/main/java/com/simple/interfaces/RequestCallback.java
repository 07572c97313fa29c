package com.simple.interfaces;

/**
 * Exactly one of the two methods is expected per request, depending on whether the server
 * answered.
 */
public interface RequestCallback<Data> {
    /**
     * Called when an exception is thrown getting the response from the web server.
     */
    public void onFail(String errorMessage);

    /**
     * Called when the response from the web server has been returned successfully.
     *
     * @param result the data returned by the web server
     */
    public void onSuccess(Data result);
}
