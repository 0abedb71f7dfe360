// Plain stand-in of the Baidu ad SDK (com.baidu.mobads), not the SDK itself: permission settings.
package com.baidu.mobads;

public class MobadsPermissionSettings {

    public static void setPermissionReadDeviceID(boolean allowed) {
    }

    public static void setPermissionAppList(boolean allowed) {
    }
}
