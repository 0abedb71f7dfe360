/*
 * Entry type of FestivalData's map lists, with three string fields and one int field, each behind
 * a plain getter and setter; p reads 0 when never set.
 */
package com.velbevo.readerCalendar.bean;

public class FestivalDitail {
    private String L;
    private String V;
    private String Y;
    private int p;

    public int getP() {
        return p;
    }



    public String getL() {
        return L;
    }

    public String getV() {
        return V;
    }

    public String getY() {
        return Y;
    }

    public void setL(String s) {
        L = s;
    }

    public void setP(int p) {
        this.p = p;
    }

    public void setV(String s) {
        V = s;
    }

    public void setY(String s) {
        Y = s;
    }
}
