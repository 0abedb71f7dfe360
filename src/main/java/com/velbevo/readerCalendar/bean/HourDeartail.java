/*
 * Holds one hourly reading: four int fields and three string fields, each with a plain getter and
 * setter.
 */
package com.velbevo.readerCalendar.bean;

public class HourDeartail {
    /**
     * conditioncode and conditiontext are stored separately, and nothing keeps the code and its
     * text in step.
     */
    private int conditioncode;
    private String conditiontext;
    private int rh;
    /**
     * Unset ints read as 0, so a temp or rh of 0 cannot be told apart from a missing value.
     */
    private int temp;
    private String time;
    /**
     * winp is an int here, while LiveDate has a String field of the same name, so copying between
     * them needs a conversion.
     */
    private int winp;
    private String wind;

    public void setWinp(int winp) {
        this.winp = winp;
    }

    public void setWind(String wind) {
        this.wind = wind;
    }

    public String getWind() {
        return wind;
    }

    public int getWinp() {
        return winp;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getConditioncode() {
        return conditioncode;
    }

    public int getRh() {
        return rh;
    }

    public int getTemp() {
        return temp;
    }

    public String getConditiontext() {
        return conditiontext;
    }

    public String getTime() {
        return time;
    }

    public void setConditioncode(int conditioncode) {
        this.conditioncode = conditioncode;
    }

    public void setConditiontext(String conditiontext) {
        this.conditiontext = conditiontext;
    }

    public void setRh(int rh) {
        this.rh = rh;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }
}
