/*
 * Request body for a withdrawal with the same fields as CashWithdrawReqBean, except that money
 * takes the place of cash; each field is only set.
 */
package com.qoqogames.calendar.bean;

/** Request of user/withdraw (money in cents). */
public class WithdrawReqBean extends ReqBean {
    private int money;
    private int type;
    private String name;
    private String account;

    public void setMoney(int money) {
        this.money = money;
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
