package com.qoqogames.calendar.bean;

/** One record of gold (or cash) gained or spent. */
public class GoldDetailBean {
    private String name;
    private String time;
    private int gold;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public int getGold() {
        return gold;
    }
}
