/*
 * Serialises objects to JSON and passes the result through DESUtil.encrypt, logging the plain JSON
 * through L first. It also Base64-encodes raw strings.
 */
package com.bd.okhttp.utils;

import android.util.Base64;

import com.google.gson.Gson;

public class GsonUtils
{
    /**
     * 对象转Json字符串并加密
     */
    public static String toJsonStr(Object obj){
        Gson gson = new Gson();
        String json = gson.toJson(obj);
        L.e(gson.toJson(obj) + "----Request----");
        return DESUtil.encrypt(json);
    }

    /**
     * 字符串转Base64
     */
    public static String toBase64Str(String str){
        // Uses the platform default charset and NO_WRAP, so the output contains no line breaks.
        return Base64.encodeToString(str.getBytes(), Base64.NO_WRAP);
    }
}
