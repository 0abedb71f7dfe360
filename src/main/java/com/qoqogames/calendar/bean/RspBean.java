package com.qoqogames.calendar.bean;

import java.io.Serializable;

/** Reply of the app's server: status 0 is success, otherwise error holds the message. */
public class RspBean implements Serializable {
    private int status;
    private String error;

    public int getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }
}
