package com.bd.okhttp.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Callback of one call: the body becomes T (the type argument of the subclass) through the
 * given parser. Both methods run on the main thread.
 */
public abstract class ResponseCallBack<T> {
    private final JsonResponseCallback parser;

    public ResponseCallBack(JsonResponseCallback parser) {
        this.parser = parser;
    }

    public T parseNetworkResponse(Response response, int id) throws Exception {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return (T) parser.parse(response.body().string(), type);
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
