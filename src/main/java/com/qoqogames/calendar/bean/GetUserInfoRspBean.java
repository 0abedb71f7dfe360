/*
 * Returns the users that were asked for as a list of UserBean.
 */
package com.qoqogames.calendar.bean;

import java.util.List;

/** Reply of user/getuserinfo. */
public class GetUserInfoRspBean extends RspBean {
    private List<UserBean> userBeans;

    public List<UserBean> getUserBeans() {
        return userBeans;
    }
}
