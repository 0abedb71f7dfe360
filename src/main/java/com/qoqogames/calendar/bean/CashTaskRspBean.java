package com.qoqogames.calendar.bean;

import java.util.List;

/** Reply of task/cashtask: red-packet cash (in cents), seconds left in the period and the cash tasks. */
public class CashTaskRspBean extends RspBean {
    private int cash;
    private int interval;
    private List<TaskBean> taskBeans;

    public int getCash() {
        return cash;
    }

    public int getInterval() {
        return interval;
    }

    public List<TaskBean> getTaskBeans() {
        return taskBeans;
    }
}
