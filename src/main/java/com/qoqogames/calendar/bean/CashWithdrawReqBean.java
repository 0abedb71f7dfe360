/*
 * Request body for a cash withdrawal; each field has only a setter, so its value goes out with the
 * object and is never read back in code.
 */
package com.qoqogames.calendar.bean;

/** Request of user/cashwithdraw (cash in cents). */
public class CashWithdrawReqBean extends ReqBean {
    private int cash;
    private int type;
    private String name;
    private String account;

    public void setCash(int cash) {
        this.cash = cash;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
