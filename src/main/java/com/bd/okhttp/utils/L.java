/*
 * Logs errors under the OkHttp tag only when debug is true, which nothing in the class sets.
 */
package com.bd.okhttp.utils;

import android.util.Log;

public class L
{
    private static  boolean debug = false;
    public static void e(String str)
    {
        if (debug)
            Log.e("OkHttp", str);
    }
}
