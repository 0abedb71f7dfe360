/*
 * Sends requests made by the post builders through one shared OkHttpClient and reports each
 * outcome to a ResponseCallBack on the main thread. initClient creates the single instance or
 * swaps its client, and getInstance reuses that instance, creating it with a default client on
 * first use. execute enqueues the call and parses the body on OkHttp's callback thread through the
 * callback's parseNetworkResponse. It then posts either onResponse or onError through a
 * main-looper Handler.
 */
package com.bd.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.bd.okhttp.builder.PostFormBuilder;
import com.bd.okhttp.builder.PostStringBuilder;
import com.bd.okhttp.callback.ResponseCallBack;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Entry of every server call: builders for form and string posts, run on the client's
 * dispatcher, with the result handed to the callback on the main thread.
 */
public class OkHttpUtils {
    /**
     * Assigned only under the class lock in initClient.
     */
    private static volatile OkHttpUtils mInstance;
    private OkHttpClient mOkHttpClient;
    /**
     * Bound to the main looper, so both callback methods run on the main thread no matter which
     * thread OkHttp delivers on.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private OkHttpUtils(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient == null ? new OkHttpClient() : okHttpClient;
    }

    public static OkHttpUtils initClient(OkHttpClient okHttpClient) {
        synchronized (OkHttpUtils.class) {
            if (mInstance == null) {
                mInstance = new OkHttpUtils(okHttpClient);
            } else if (okHttpClient != null) {
                mInstance.mOkHttpClient = okHttpClient;
            }
        }
        return mInstance;
    }

    public static OkHttpUtils getInstance() {
        return initClient(null);
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public void execute(Request request, final int id, final ResponseCallBack callback) {
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFail(call, e, id, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A non-2xx code is reported as an IOException that names the code, so 404
                        // gives "request failed, response's code is : 404"; the body is not
                        // parsed.
                        sendFail(call, new IOException("request failed, response's code is : " + response.code()), id, callback);
                        return;
                    }
                    // Parsing runs here on OkHttp's thread and only the parsed object is handed to
                    // the main thread; an exception thrown while parsing lands in the catch and
                    // becomes onError.
                    sendSuccess(callback.parseNetworkResponse(response, id), id, callback);
                } catch (Exception e) {
                    sendFail(call, e, id, callback);
                } finally {
                    // Closes the response on every path, including after parsing has read the
                    // body.
                    response.close();
                }
            }
        });
    }

    private void sendFail(final Call call, final Exception e, final int id, final ResponseCallBack callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }

    private void sendSuccess(final Object object, final int id, final ResponseCallBack callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(object, id);
            }
        });
    }
}
