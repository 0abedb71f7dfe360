package com.qoqogames.calendar.bean;

/** Request of ad/getad and ad/getallad. */
public class AdReqBean extends ReqBean {
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
