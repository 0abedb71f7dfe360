package com.qoqogames.calendar.bean;

/** Request body carrying the session id of the signed-in user. */
public class ReqBean {
    private long sid;

    public void setSid(long sid) {
        this.sid = sid;
    }
}
