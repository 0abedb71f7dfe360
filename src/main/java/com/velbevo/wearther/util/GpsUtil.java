/*
 * Gets one location fix and passes it on. start() first tries the last known GPS location and then
 * the network one; otherwise it asks for updates from the network provider when that is enabled,
 * else from GPS, delivered on the main looper. The first fix from either path stops the updates
 * and starts a worker thread. That thread copies latitude, longitude and bearing into a
 * BDLocation, adds province, city and district from the first Locale.CHINA Geocoder result when
 * there is one, and posts the result to the listener on the activity's UI thread.
 */
package com.velbevo.wearther.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * One location from Android's LocationManager (the last known one, or the next update), named by
 * the Geocoder off the main thread, handed to the listener on the main thread as a BDLocation.
 * The caller holds the location permission.
 */
public class GpsUtil implements LocationListener {
    private static final String TAG = "GpsUtil";

    private final Activity mActivity;
    private final BDLocationListener mListener;
    private final LocationManager mLocationManager;

    public GpsUtil(Activity activity, BDLocationListener listener) {
        mActivity = activity;
        mListener = listener;
        mLocationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public void start() {
        // GPS is tried before network, so any last known GPS fix takes precedence over the network
        // one, whatever their ages.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = mLocationManager.getLastKnownLocation(provider);
            if (location != null) {
                onLocationChanged(location);
                return;
            }
        }
        String provider = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        // Zero minimum time and distance, so the first update is taken as soon as it comes.
        mLocationManager.requestLocationUpdates(provider, 0, 0, this, Looper.getMainLooper());
    }

    @Override
    public void onLocationChanged(Location location) {
        // Removed first so that only one fix is handled. This also runs on the last-known path,
        // where no updates were requested.
        mLocationManager.removeUpdates(this);
        // Geocoder lookups can block on network I/O, so they run off the main thread.
        new Thread(() -> {
            BDLocation bdLocation = new BDLocation();
            bdLocation.setLatitude(location.getLatitude());
            bdLocation.setLongitude(location.getLongitude());
            bdLocation.setDirection(location.getBearing());
            try {
                List<Address> addresses = new Geocoder(mActivity, Locale.CHINA)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    bdLocation.setProvince(address.getAdminArea());
                    bdLocation.setCity(address.getLocality());
                    bdLocation.setDistrict(address.getSubLocality());
                }
            } catch (IOException e) {
                // On an I/O failure the location is still delivered, with only coordinates and
                // bearing.
                Log.e(TAG, "geocoder: " + e);
            }
            mActivity.runOnUiThread(() -> mListener.onReceiveLocation(bdLocation));
        }).start();
    }
}
