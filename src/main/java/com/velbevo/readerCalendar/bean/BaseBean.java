package com.velbevo.readerCalendar.bean;

/**
 * Reply of the calendar API: a status (0 when it went well) and its data as a JSON string.
 */
public class BaseBean {
    private int status;
    private String data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
