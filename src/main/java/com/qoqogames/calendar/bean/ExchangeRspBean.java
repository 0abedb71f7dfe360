package com.qoqogames.calendar.bean;

/** Reply of user/exchange: money (cents) and gold after the exchange. */
public class ExchangeRspBean extends RspBean {
    private int money;
    private int gold;
    private int curGold;

    public int getMoney() {
        return money;
    }

    public int getGold() {
        return gold;
    }

    public int getCurGold() {
        return curGold;
    }
}
