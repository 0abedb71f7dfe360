/*
 * Splits the tasks into a novice list and a daily list, plus a single sign-in task, each read
 * through its getter.
 */
package com.qoqogames.calendar.bean;

import java.util.List;

/** Reply of task/tasklist. */
public class TaskRspBean extends RspBean {
    private List<TaskBean> noviceTaskBeans;
    private List<TaskBean> dailyTaskBeans;
    private TaskBean signInTaskBean;

    public List<TaskBean> getNoviceTaskBeans() {
        return noviceTaskBeans;
    }

    public List<TaskBean> getDailyTaskBeans() {
        return dailyTaskBeans;
    }

    public TaskBean getSignInTaskBean() {
        return signInTaskBean;
    }
}
