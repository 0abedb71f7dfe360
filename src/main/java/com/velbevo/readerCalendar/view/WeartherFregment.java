/*
 * Fragment that keeps package-private references to text views, a progress bar, a scroll view, a
 * refresh layout and weather widgets (sky, windmill, AQI, sunrise, hourly, weekly and wind
 * forecast views, and a list view). No code in this class assigns or reads those fields. Its only
 * behaviour is the static isLocServiceEnable check.
 */
package com.velbevo.readerCalendar.view;

import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velbevo.wearther.widget.AqiView;
import com.velbevo.wearther.widget.HourForeCastView;
import com.velbevo.wearther.widget.MyListView;
import com.velbevo.wearther.widget.SunRiseView;
import com.velbevo.wearther.widget.WeekForecastView;
import com.velbevo.wearther.widget.WindForecastView;
import com.velbevo.wearther.widget.WindmillView;
import com.velbevo.wearther.widget.weather.SkyView;

/**
 * The native weather screen. Nothing opens it (the weather tab is WeartherH5); it keeps the views
 * its binding sets and the location check CalendarFragment uses.
 */
public class WeartherFregment extends Fragment {

    DrawerLayout mDrawerLayout;
    TextView mCurrentAreaTv;
    SwipeRefreshLayout swipeRefreshLayout;
    ScrollView contentMian;
    TextView mRealTempTv;
    TextView mWeatherAndFeelTemp;
    TextView mRealAqiTv;
    TextView mUpdateTimeTv;
    SkyView mSkyView;
    WindmillView windViewBig;
    WindmillView windViewSmall;
    TextView mWindDegreeTv;
    TextView mWindLevelTv;
    TextView mShiduTv;
    ProgressBar progressBar;
    AqiView mAqi;
    TextView mPm2_5Tv;
    TextView mPm10Tv;
    TextView mSo2Tv;
    TextView mNo2Tv;
    SunRiseView mSunRiseView;
    WeekForecastView weekForeCastView;
    HourForeCastView hourForeCastView;
    WindForecastView windForecastView;
    MyListView mZhishuLv;
    View mFirstShowRl;

    /**
     * Whether a location provider (GPS or network) is switched on.
     */
    public static boolean isLocServiceEnable(Context context) {
        // Asks the system LocationManager; either the GPS or the network provider being enabled
        // returns true, which does not mean a location fix is available.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
