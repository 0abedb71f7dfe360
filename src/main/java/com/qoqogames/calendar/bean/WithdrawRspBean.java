package com.qoqogames.calendar.bean;

/** Reply of user/withdraw: the amount withdrawn and the money left, in cents. */
public class WithdrawRspBean extends RspBean {
    private int money;
    private int curMoney;

    public int getMoney() {
        return money;
    }

    public int getCurMoney() {
        return curMoney;
    }
}
