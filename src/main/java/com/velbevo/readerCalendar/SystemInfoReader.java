/*
 * Reads three device identifiers, turning a missing Wi-Fi service, a null value or a refused
 * permission into an empty string, so in those cases callers get a String rather than null.
 */
package com.velbevo.readerCalendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/** The device's Wi-Fi MAC, IMEI and IMSI as the device gives them; "" where it gives none. */
public class SystemInfoReader {

    @SuppressLint("HardwareIds")
    public static String getWifiMacString(Context context) {
        // The Wi-Fi service is taken from the application context, and a null manager or
        // connection info gives "".
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null || wifiManager.getConnectionInfo() == null)
            return "";
        return nonNull(wifiManager.getConnectionInfo().getMacAddress());
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getIMEIString(Context context) {
        // Without the phone-state permission the call throws SecurityException, which is caught
        // and turned into "".
        try {
            return nonNull(telephony(context).getDeviceId());
        } catch (SecurityException e) {
            return "";
        }
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getIMSIString(Context context) {
        try {
            return nonNull(telephony(context).getSubscriberId());
        } catch (SecurityException e) {
            return "";
        }
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Maps null to "" and returns any other value unchanged.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
