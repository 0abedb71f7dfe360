package com.qoqogames.calendar.bean;

import java.util.List;

/** Reply of order/list: one page of orders. */
public class OrderListRspBean extends RspBean {
    private List<OrderBean> orderBeans;

    public List<OrderBean> getOrderBeans() {
        return orderBeans;
    }
}
