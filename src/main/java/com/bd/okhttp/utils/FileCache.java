/*
 * Wraps a named ACache store. For String values only, it encrypts both key and value through the
 * device-keyed EncryptUtil before storing them; every other value type passes through to ACache
 * unchanged. init must run before any put or get, since it creates both the cache and the
 * encryptor. getInstance hands out one shared object.
 */
package com.bd.okhttp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

public class FileCache {
    private ACache cache;
    private static FileCache fileCache;
    private EncryptUtil encryptUtil;
    private Context context;
    /**
     * Passed to ACache.get as the store name.
     */
    static  String CACHE_NAKE = "CYTX_CACHE";
    public void init(Context context) {
        this.context = context;
        cache = ACache.get(context,CACHE_NAKE);
        encryptUtil = EncryptUtil.getInstance(context);
    }

    /**
     * The returned object still needs init before use.
     */
    public static FileCache getInstance() {
        if (fileCache == null) {
            synchronized (FileCache.class) {
                fileCache = new FileCache();
            }
        }
        return fileCache;
    }

    /**
     * 保存 String类型的数据到 缓存中（键和值均加密）
     */
    public void put(String key, String value) {
        // AES in ECB mode gives the same ciphertext every time for the same plain key, so to reach
        // this entry a caller must encrypt the plain key the same way.
        key = encryptUtil.encrypt(key);
        value = encryptUtil.encrypt(value);
        cache.put(key,value);
    }

    /**
     * Unlike the String overload, this and the remaining overloads store keys and values exactly
     * as given.
     */
    public void put(String key, Bitmap value) {
        cache.put(key,value);
    }

    public Bitmap getAsBitmap(String key) {
        return cache.getAsBitmap(key);
    }

    public void put(String key, Drawable value) {
        cache.put(key,value);
    }

    public Drawable getAsDrawable(String key) {
        return cache.getAsDrawable(key);
    }

    public void put(String key, byte[] value) {
        cache.put(key,value);
    }

    public OutputStream put(String key) throws FileNotFoundException {
        return cache.put(key);
    }

    public InputStream get(String key) throws FileNotFoundException {
        return cache.get(key);
    }

    public byte[] getAsBinary(String key) {
        return cache.getAsBinary(key);
    }

    public void put(String key, Serializable value) {
        cache.put(key,value);
    }

    public Object getAsObject(String key) {
        return cache.getAsObject(key);
    }

    public boolean remove(String key) {
        return cache.remove(key);
    }

    public void clear() {
        cache.clear();
    }
}
