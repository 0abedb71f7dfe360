package com.qoqogames.calendar.bean;

/** Request of ad/adresult: how an ad play ended. */
public class AdResultReqBean extends ReqBean {
    private int id;
    private int status;

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
