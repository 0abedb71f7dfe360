package com.qoqogames.calendar.bean;

/** Reply of task/dotask: the task as it stands after it, amount being what was awarded. */
public class DoTaskRspBean extends RspBean {
    private TaskBean taskBean;

    public TaskBean getTaskBean() {
        return taskBean;
    }
}
