/*
 * Wraps the signed-in user, whose UserBean includes a sid.
 */
package com.qoqogames.calendar.bean;

/** Reply of user/login. */
public class LoginRspBean extends RspBean {
    private UserBean userBean;

    public UserBean getUserBean() {
        return userBean;
    }
}
