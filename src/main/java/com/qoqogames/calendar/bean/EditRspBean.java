package com.qoqogames.calendar.bean;

/** Reply of user/edit. */
public class EditRspBean extends RspBean {
}
