package com.qoqogames.calendar.bean;

/** Request of user/addfriend: the invite code of another user. */
public class AddFriendReqBean extends ReqBean {
    private String shardCode;

    public void setShardCode(String shardCode) {
        this.shardCode = shardCode;
    }
}
