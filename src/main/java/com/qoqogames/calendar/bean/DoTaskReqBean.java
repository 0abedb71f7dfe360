/*
 * Names the task to perform by tid, together with an advanced flag; both fields are only set.
 */
package com.qoqogames.calendar.bean;

/** Request of task/dotask. */
public class DoTaskReqBean extends ReqBean {
    private int tid;
    private boolean advanced;

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setAdvanced(boolean advanced) {
        this.advanced = advanced;
    }
}
