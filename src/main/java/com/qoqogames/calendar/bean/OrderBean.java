/*
 * Read-only record of one order: an id, a name, a creation time as a string and a numeric status,
 * each read through a getter.
 */
package com.qoqogames.calendar.bean;

/** One order of the user. */
public class OrderBean {
    private String orderId;
    private String name;
    private String createTime;
    private int status;

    public String getOrderId() {
        return orderId;
    }

    public String getName() {
        return name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }
}
