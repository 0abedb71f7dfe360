package com.velbevo.readerCalendar.listener;

/**
 * Told how far the content under the calendar moved while it folds (positive: up).
 */
public interface OnCalendarScrollingListener {
    void onCalendarScrolling(float dy);
}
