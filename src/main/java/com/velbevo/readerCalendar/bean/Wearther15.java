/*
 * Wraps a list of WeartherDetail entries, stored and returned as the same reference and null until
 * set.
 */
package com.velbevo.readerCalendar.bean;

import java.util.List;

public class Wearther15{
    private List<WeartherDetail> data;

    public void setData(List<WeartherDetail> data) {
        this.data = data;
    }

    public List<WeartherDetail> getData() {
        return data;
    }

}
