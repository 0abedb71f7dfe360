package com.bd.okhttp.callback;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Turns a response body into the type asked for with Gson; a String is handed on as it is.
 */
public class JsonResponseCallback {
    private final Gson gson = new Gson();

    public Object parse(String body, Type type) {
        if (type == String.class) {
            return body;
        }
        return gson.fromJson(body, type);
    }
}
