// Plain stand-in of the Baidu ad SDK (com.baidu.mobads), not the SDK itself: landing page settings.
package com.baidu.mobads;

public class AppActivity {

    public static void canLpShowWhenLocked(boolean show) {
    }
}
