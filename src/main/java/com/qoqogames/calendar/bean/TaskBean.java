/*
 * Describes one task as the task replies deliver it, and is Serializable so it can be stored
 * whole, for instance through ACache's object put. Most fields are read-only. count and done also
 * have setters, so code can change them on a copy it holds.
 */
package com.qoqogames.calendar.bean;

import java.io.Serializable;

/** A task: count is how many times it can still be done, amount its award (gold, or cents when ptype is not 1). */
public class TaskBean implements Serializable {
    private int tid;
    private int type;
    private String name;
    private String linkName;
    /**
     * For example, ptype 1 with amount 50 awards 50 gold, while ptype 2 with amount 50 awards 50
     * cents.
     */
    private int ptype;
    private int amount;
    private int curAmount;
    private int count;
    private boolean done;
    private int status;
    private String config;
    private int signInDays;
    private int signInCycles;
    private int interval;

    public int getTid() {
        return tid;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getLinkName() {
        return linkName;
    }

    public int getPtype() {
        return ptype;
    }

    public int getAmount() {
        return amount;
    }

    public int getCurAmount() {
        return curAmount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public int getStatus() {
        return status;
    }

    public String getConfig() {
        return config;
    }

    public int getSignInDays() {
        return signInDays;
    }

    public int getSignInCycles() {
        return signInCycles;
    }

    public int getInterval() {
        return interval;
    }
}
