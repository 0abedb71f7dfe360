/*
 * Attaches the views of an inflated weather-screen layout to the fields of a WeartherFregment and
 * detaches them again. The constructor looks up each view in the given root by resource id and
 * assigns it straight to a field of the target, so those fields must not be private and the layout
 * must already contain every id. unbind() must come after the constructor and may run only once;
 * it clears the same fields so the target no longer holds the views.
 */
package com.velbevo.readerCalendar.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.readerCalendar.R;
import com.velbevo.wearther.widget.AqiView;
import com.velbevo.wearther.widget.HourForeCastView;
import com.velbevo.wearther.widget.MyListView;
import com.velbevo.wearther.widget.SunRiseView;
import com.velbevo.wearther.widget.WeekForecastView;
import com.velbevo.wearther.widget.WindForecastView;
import com.velbevo.wearther.widget.WindmillView;
import com.velbevo.wearther.widget.weather.SkyView;

/**
 * Each instance serves one target; the target reference doubles as the bound or cleared flag for
 * unbind().
 */
public class WeartherFregment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); null afterwards.
   */
  private WeartherFregment target;

  /**
   * Butter Knife's findRequiredViewAsType throws IllegalStateException when an id is missing from
   * source or the view is not of the given class, naming the field from the description string. A
   * layout lacking any one of these ids therefore fails here, before the fragment uses any field.
   */
  public WeartherFregment_ViewBinding(WeartherFregment target, View source) {
    this.target = target;

    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mCurrentAreaTv = Utils.findRequiredViewAsType(source, R.id.tv_topCity, "field 'mCurrentAreaTv'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.contentMian = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'contentMian'", ScrollView.class);
    target.mRealTempTv = Utils.findRequiredViewAsType(source, R.id.tv_RTTemp, "field 'mRealTempTv'", TextView.class);
    target.mWeatherAndFeelTemp = Utils.findRequiredViewAsType(source, R.id.tv_RTTypeAndRealFeel, "field 'mWeatherAndFeelTemp'", TextView.class);
    target.mRealAqiTv = Utils.findRequiredViewAsType(source, R.id.tv_aqi, "field 'mRealAqiTv'", TextView.class);
    target.mUpdateTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_updateTime, "field 'mUpdateTimeTv'", TextView.class);
    target.mSkyView = Utils.findRequiredViewAsType(source, R.id.myWeatherView, "field 'mSkyView'", SkyView.class);
    target.windViewBig = Utils.findRequiredViewAsType(source, R.id.windViewBig, "field 'windViewBig'", WindmillView.class);
    target.windViewSmall = Utils.findRequiredViewAsType(source, R.id.windViewSmall, "field 'windViewSmall'", WindmillView.class);
    target.mWindDegreeTv = Utils.findRequiredViewAsType(source, R.id.tv_windDire, "field 'mWindDegreeTv'", TextView.class);
    target.mWindLevelTv = Utils.findRequiredViewAsType(source, R.id.tv_windSpeed, "field 'mWindLevelTv'", TextView.class);
    target.mShiduTv = Utils.findRequiredViewAsType(source, R.id.tv_humidity, "field 'mShiduTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_humidity, "field 'progressBar'", ProgressBar.class);
    target.mAqi = Utils.findRequiredViewAsType(source, R.id.view_aqi, "field 'mAqi'", AqiView.class);
    target.mPm2_5Tv = Utils.findRequiredViewAsType(source, R.id.tv_pm25, "field 'mPm2_5Tv'", TextView.class);
    target.mPm10Tv = Utils.findRequiredViewAsType(source, R.id.tv_pm10, "field 'mPm10Tv'", TextView.class);
    target.mSo2Tv = Utils.findRequiredViewAsType(source, R.id.tv_so2, "field 'mSo2Tv'", TextView.class);
    target.mNo2Tv = Utils.findRequiredViewAsType(source, R.id.tv_no2, "field 'mNo2Tv'", TextView.class);
    target.mSunRiseView = Utils.findRequiredViewAsType(source, R.id.view_sun, "field 'mSunRiseView'", SunRiseView.class);
    target.weekForeCastView = Utils.findRequiredViewAsType(source, R.id.weekForecast, "field 'weekForeCastView'", WeekForecastView.class);
    target.hourForeCastView = Utils.findRequiredViewAsType(source, R.id.hourForecast, "field 'hourForeCastView'", HourForeCastView.class);
    target.windForecastView = Utils.findRequiredViewAsType(source, R.id.wind_forecast, "field 'windForecastView'", WindForecastView.class);
    target.mZhishuLv = Utils.findRequiredViewAsType(source, R.id.lv_livingIndex, "field 'mZhishuLv'", MyListView.class);
    // Looked up without a class check, so this field gets whatever view type the layout uses for
    // this id.
    target.mFirstShowRl = Utils.findRequiredView(source, R.id.first_show_rl, "field 'mFirstShowRl'");
  }

  @Override
  public void unbind() {
    WeartherFregment target = this.target;
    // A second call, or a call after clearing, fails loudly here instead of silently nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call hits the guard above.
    this.target = null;

    // Nulling each bound field drops the target's references to the views. Any later use of these
    // fields on the target gives a NullPointerException until a new binding is made.
    target.mDrawerLayout = null;
    target.mCurrentAreaTv = null;
    target.swipeRefreshLayout = null;
    target.contentMian = null;
    target.mRealTempTv = null;
    target.mWeatherAndFeelTemp = null;
    target.mRealAqiTv = null;
    target.mUpdateTimeTv = null;
    target.mSkyView = null;
    target.windViewBig = null;
    target.windViewSmall = null;
    target.mWindDegreeTv = null;
    target.mWindLevelTv = null;
    target.mShiduTv = null;
    target.progressBar = null;
    target.mAqi = null;
    target.mPm2_5Tv = null;
    target.mPm10Tv = null;
    target.mSo2Tv = null;
    target.mNo2Tv = null;
    target.mSunRiseView = null;
    target.weekForeCastView = null;
    target.hourForeCastView = null;
    target.windForecastView = null;
    target.mZhishuLv = null;
    target.mFirstShowRl = null;
  }
}
