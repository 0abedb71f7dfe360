/*
 * Holds the gold detail records as an array of GoldDetailBean.
 */
package com.qoqogames.calendar.bean;

/** Reply of user/golddetail. */
public class GoldDetailRspBean extends RspBean {
    private GoldDetailBean[] goldDetailBeans;

    public GoldDetailBean[] getGoldDetailBeans() {
        return goldDetailBeans;
    }
}
