/*
 * Runs a WebServiceUtil static method, chosen by name, on a background thread and hands its return
 * value back on the main thread. Subclasses supply onSuccess and onFail from RequestCallback. A
 * null result goes to onFail with a fixed network message, whether the method returned null or the
 * lookup or call failed.
 */
package com.simple.net;

import android.os.AsyncTask;
import android.util.Log;

import com.infrastructure.net.RequestParameter;
import com.simple.interfaces.RequestCallback;
import com.simple.webservice.WebServiceUtil;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 后台调用 WebServiceUtil 中与方法名同名的静态方法，用法：execute(List&lt;RequestParameter&gt; params, String methodName)。
 * 参数按列表顺序传入（不按 name 对应），结果在主线程交给 onSuccess；调用失败（返回 null）时交给 onFail。
 */
public abstract class RequestAsyncTask extends AsyncTask<Object, Void, Object> implements RequestCallback<Object> {

    private static final String TAG = "RequestAsyncTask";

    @SuppressWarnings("unchecked")
    @Override
    protected Object doInBackground(Object... params) {
        // params[0] must be the parameter list and params[1] the method name; other shapes fail on
        // these casts.
        List<RequestParameter> parameters = (List<RequestParameter>) params[0];
        String methodName = (String) params[1];

        Class<?>[] types = new Class<?>[parameters.size()];
        Object[] values = new Object[parameters.size()];
        for (int i = 0; i < parameters.size(); i++) {
            // The lookup uses each parameter's declared type, so the list must match the target's
            // parameter types exactly and in order; a mismatch makes getMethod throw and the task
            // report failure.
            types[i] = parameters.get(i).getType();
            values[i] = parameters.get(i).getValue();
        }
        try {
            Method method = WebServiceUtil.class.getMethod(methodName, types);
            // A null receiver is enough for a static method; for an instance method invoke throws,
            // which also ends in null.
            return method.invoke(null, values);
        } catch (Exception e) {
            Log.e(TAG, "call " + methodName + " failed", e);
            // Returning null routes every lookup or call failure to onFail.
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        // WebServiceUtil 在网络或解析异常时返回 null
        if (result == null) {
            onFail("获取数据失败，请检查您的网络");
        } else {
            onSuccess(result);
        }
    }
}
