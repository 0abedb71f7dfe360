package com.qoqogames.calendar.bean;

/** Reply of user/exchangerate: how much gold makes one cent. */
public class ExchangeRateRspBean extends RspBean {
    private int rate;

    public int getRate() {
        return rate;
    }
}
