/*
 * Holds one row of the countdown list: a date, a display name, a day count and a type code, with
 * an id used only when editing through the calendar provider.
 */
package com.velbevo.readerCalendar;

import org.joda.time.LocalDate;

public class RemindBean {
    private long id;

    private LocalDate date;

    private String jieri;

    /**
     * Days from today as set by getFestival; the adapter shows a countdown when positive, '今天' at
     * 0, and nothing when negative.
     */
    private int num;

    /**
     * 1 hides the edit button; 2 routes edits to the calendar provider.
     */
    private int type;

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public RemindBean(LocalDate date,String jieri,int type,int num){
        this.date = date;
        this.jieri = jieri;
        this.type = type;
        this.num = num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDate(LocalDate date) {
        this.date = date;
    }

    public int getNum() {
        return num;
    }

    public LocalDate  getDate() {
        return date;
    }

    public String getJieri() {
        return jieri;
    }

    public void setJieri(String jieri) {
        this.jieri = jieri;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
