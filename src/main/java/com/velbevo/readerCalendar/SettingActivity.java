/*
 * Shows one switch bound to the "checkBoxNagging" boolean in the default shared preferences, off
 * when nothing is stored yet.
 */
package com.velbevo.readerCalendar;

import android.preference.PreferenceManager;

import androidx.appcompat.widget.SwitchCompat;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Settings: the "checkBoxNagging" switch that makes a reminder's notification come again until it
 * is opened, snoozed or swiped away.
 */
public class SettingActivity extends SwipeActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.setting_layout;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.tittle).statusBarColor(R.color.home_tittle).init();
    }

    @Override
    protected void initData() {
        findViewById(R.id.back_bt).setOnClickListener(v -> finish());
        SwitchCompat nagging = findViewById(R.id.nagging_switch);
        // The switch starts from the stored value, and the change listener is attached only
        // afterward, so this first setChecked writes nothing back.
        nagging.setChecked(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("checkBoxNagging", false));
        // apply saves in the background, so each toggle is stored without blocking the switch.
        nagging.setOnCheckedChangeListener((button, isChecked) ->
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("checkBoxNagging", isChecked).apply());
    }
}
