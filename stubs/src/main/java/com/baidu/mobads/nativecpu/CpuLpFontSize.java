// Plain stand-in of the Baidu ad SDK (com.baidu.mobads), not the SDK itself: font size of content pages.
package com.baidu.mobads.nativecpu;

public enum CpuLpFontSize {
    SMALL, REGULAR, LARGE, EXTRA_LARGE
}
