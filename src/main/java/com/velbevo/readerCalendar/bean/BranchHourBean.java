/*
 * Plain data holder with five string fields, each read and written through a matching getter and
 * setter with no checks or conversion; a field never set stays null.
 */
package com.velbevo.readerCalendar.bean;

public class BranchHourBean {
    /**
     * cxfgod and cs share their names with fields of DayDetails, but nothing here links the two
     * classes.
     */
    private String cxfgod;
    private String cs;
    private String bh;
    private String j;
    private String y;

    public void setY(String y) {
        this.y = y;
    }

    public String getY() {
        return y;
    }

    public String getBh() {
        return bh;
    }

    public String getCs() {
        return cs;
    }

    public String getCxfgod() {
        return cxfgod;
    }

    public String getJ() {
        return j;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setCs(String cs) {
        this.cs = cs;
    }

    public void setCxfgod(String cxfgod) {
        this.cxfgod = cxfgod;
    }

    public void setJ(String j) {
        this.j = j;
    }
}
