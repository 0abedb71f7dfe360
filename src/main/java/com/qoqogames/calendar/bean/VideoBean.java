/*
 * Holds one step's position, award, type, detail text and done flag. type and detail can only be
 * set, while pos, award and done can be both set and read.
 */
package com.qoqogames.calendar.bean;

/** One step of a video ladder or of the red-packet slots. */
public class VideoBean {
    private int pos;
    private int award;
    private int type;
    private String detail;
    private boolean done;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getAward() {
        return award;
    }

    public void setAward(int award) {
        this.award = award;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
