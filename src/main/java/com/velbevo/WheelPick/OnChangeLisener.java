package com.velbevo.WheelPick;

/**
 * Told the raw year, month and day wheel values whenever a wheel changes.
 */
public interface OnChangeLisener {
    void onChanged(int year, int month, int day);
}
