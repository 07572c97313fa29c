package com.simple.base;

import android.app.Activity;

import com.simple.interfaces.BusinessResponse;
import com.simple.net.RequestAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Fans one response out to every registered listener, in the order they were added.
 */
public class BaseModel implements BusinessResponse {

    /**
     * Listeners are held strongly and never removed, so a model outliving its screen keeps that
     * screen's listener alive.
     */
    private List<BusinessResponse> responseList = new ArrayList<BusinessResponse>();

    private Activity activity;

    public BaseModel(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void OnMessageResponse(Object... results) {
        for (BusinessResponse response : responseList) {
            response.OnMessageResponse(results);
        }
    }

    /**
     * A listener added twice is kept once, so it is not called twice per response.
     */
    public void addResponseListener(BusinessResponse response) {
        if (!responseList.contains(response)) {
            responseList.add(response);
        }
    }


    /**
     * Failure handling casts the model's activity to BaseActivity, so a model built with any other
     * Activity throws ClassCastException on a failed request.
     */
    public abstract class BaseRequestCallback extends RequestAsyncTask {
        public BaseRequestCallback() {

        }

        /**
         * Called when an exception is thrown getting the response from the web server.
         */
        @Override
        public void onFail(String errorMessage) {
            ((BaseActivity) activity).showShortToast(errorMessage);
            ((BaseActivity) activity).dismissProgressDialog();
        }

        /**
         * Called when the response from the web server has been returned successfully.
         *
         * @param result the data returned by the web server
         */
        @Override
        public abstract void onSuccess(Object result);
    }
}
