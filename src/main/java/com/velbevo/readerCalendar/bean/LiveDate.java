/*
 * Holds a snapshot of current conditions with four int fields and four string fields, each behind
 * a plain getter and setter that store or return the value unchanged.
 */
package com.velbevo.readerCalendar.bean;

public class LiveDate {
    private int conditioncode;
    private String conditiontext;
    private int rh;
    private int temp;
    /**
     * thwindex is an int and reads 0 when never set, which looks the same as a real 0.
     */
    private int thwindex;
    /**
     * updateTime is kept as text with no format enforced here.
     */
    private String updateTime;
    private String wind;
    /**
     * winp is a String here, unlike the int winp in HourDeartail and WeartherDetail, so values
     * cannot move between them without conversion.
     */
    private String winp;

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public void setRh(int rh) {
        this.rh = rh;
    }

    public void setConditiontext(String conditiontext) {
        this.conditiontext = conditiontext;
    }

    public void setConditioncode(int conditioncode) {
        this.conditioncode = conditioncode;
    }

    public String getConditiontext() {
        return conditiontext;
    }

    public int getTemp() {
        return temp;
    }

    public int getRh() {
        return rh;
    }

    public int getConditioncode() {
        return conditioncode;
    }

    public String getWind() {
        return wind;
    }

    public void setWind(String wind) {
        this.wind = wind;
    }

    public void setWinp(String winp) {
        this.winp = winp;
    }

    public int getThwindex() {
        return thwindex;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getWinp() {
        return winp;
    }

    public void setThwindex(int thwindex) {
        this.thwindex = thwindex;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

}
