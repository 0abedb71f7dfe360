package com.qoqogames.calendar.bean;

/** Reply of user/cashwithdraw: the amount withdrawn and the cash left, in cents. */
public class CashWithdrawRspBean extends RspBean {
    private int cash;
    private int curCash;

    public int getCash() {
        return cash;
    }

    public int getCurCash() {
        return curCash;
    }
}
