/*
 * Stores strings and booleans in one private preferences file, passing both key and value through
 * EncryptUtil on write and decrypting the value on read. Booleans are kept in their text form.
 */
package com.velbevo.readerCalendar;

import android.content.Context;
import android.content.SharedPreferences;

import com.bd.okhttp.utils.EncryptUtil;

/**
 * Preferences whose keys and values are kept encrypted through EncryptUtil.
 */
public class AESCache {
    private static final String PREFS_NAME = "AES_CACHE";
    private final SharedPreferences preferences;
    private final EncryptUtil encryptUtil;

    private AESCache(Context context) {
        // Both lookups use the application context, so an instance keeps no reference to a passed
        // activity.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        encryptUtil = EncryptUtil.getInstance(context.getApplicationContext());
    }

    public static AESCache getInstance(Context context) {
        return new AESCache(context);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(encryptUtil.encrypt(key), encryptUtil.encrypt(value)).apply();
    }

    public String getString(String key, String defValue) {
        // The key is encrypted again for the lookup, so a stored value is found only when encrypt
        // gives the same text for the same key each time.
        String value = preferences.getString(encryptUtil.encrypt(key), null);
        return value == null ? defValue : encryptUtil.decrypt(value);
    }

    public void putBoolean(String key, boolean value) {
        putString(key, String.valueOf(value));
    }

    public boolean getBoolean(String key, boolean defValue) {
        String value = getString(key, null);
        return value == null ? defValue : Boolean.parseBoolean(value);
    }
}
