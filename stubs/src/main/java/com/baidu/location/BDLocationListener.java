// Plain stand-in of the Baidu location SDK (com.baidu.location), not the SDK itself: receives a location.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
