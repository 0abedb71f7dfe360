/*
 * Holds one built Request and sends it through the shared OkHttpUtils instance.
 */
package com.bd.okhttp.request;

import com.bd.okhttp.OkHttpUtils;
import com.bd.okhttp.callback.ResponseCallBack;

import okhttp3.Request;

/**
 * A built request, sent by execute.
 */
public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public Request getRequest() {
        return request;
    }

    public void execute(ResponseCallBack callback) {
        // Every call sent this way uses id 0, which reaches the callback unchanged.
        OkHttpUtils.getInstance().execute(request, 0, callback);
    }
}
