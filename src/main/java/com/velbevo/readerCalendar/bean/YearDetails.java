package com.velbevo.readerCalendar.bean;

import java.util.List;

/**
 * The day details of one year, as the calendar API gives them.
 */
public class YearDetails {
    private List<DayDetails> data;

    public List<DayDetails> getData() {
        return data;
    }

    public void setData(List<DayDetails> data) {
        this.data = data;
    }
}
