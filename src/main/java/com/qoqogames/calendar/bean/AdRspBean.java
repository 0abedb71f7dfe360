package com.qoqogames.calendar.bean;

import java.util.List;

/** Reply of ad/getad and ad/getallad. */
public class AdRspBean extends RspBean {
    private List<AdBean> adBeans;

    public List<AdBean> getAdBeans() {
        return adBeans;
    }
}
