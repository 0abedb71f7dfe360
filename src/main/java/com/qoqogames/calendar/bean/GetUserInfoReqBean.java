/*
 * Asks for several users at once by a list of uids.
 */
package com.qoqogames.calendar.bean;

import java.util.ArrayList;

/** Request of user/getuserinfo. */
public class GetUserInfoReqBean extends ReqBean {
    private ArrayList<Integer> uids;

    public void setUids(ArrayList<Integer> uids) {
        this.uids = uids;
    }
}
