package com.velbevo.WheelPick;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

/**
 * Told the picked solar date and time when a picker dialog is confirmed.
 */
public interface OnSureLisener {
    void onSure(LocalDate date, LocalTime time);
}
