package com.qoqogames.calendar.bean;

/** Request of order/list: page number (from 1) and page size. */
public class QueryReqBean extends ReqBean {
    private int pageNum;
    private int pageSize;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
