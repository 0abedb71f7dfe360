package com.qoqogames.calendar.bean;

/** Request of user/exchange: the gold to exchange. */
public class ExchangeReqBean extends ReqBean {
    private int gold;

    public void setGold(int gold) {
        this.gold = gold;
    }
}
