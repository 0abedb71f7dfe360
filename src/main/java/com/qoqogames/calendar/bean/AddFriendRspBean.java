package com.qoqogames.calendar.bean;

/** Reply of user/addfriend: the user whose invite code it was. */
public class AddFriendRspBean extends RspBean {
    private UserBean friendBean;

    public UserBean getFriendBean() {
        return friendBean;
    }
}
