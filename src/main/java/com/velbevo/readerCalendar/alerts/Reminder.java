/*
 * Holds the fields of one row of the notifications table, plus its weekday flags. DatabaseHelper
 * fills and stores it, AlarmUtil schedules from it, and the activities show it.
 */
package com.velbevo.readerCalendar.alerts;

/**
 * One stored reminder. type: 1 schedule, 2 birthday, 3 anniversary. remindType: 1 at the time,
 * 2 at each offset of beforeMindList (ms, negative = earlier), 3 no reminder. repeatType: 0 none,
 * 1 hourly, 2 daily, 3 weekly, 4 monthly, 5 yearly, 6 on the weekdays of daysOfWeek (Monday first).
 */
public class Reminder {
    private int id;
    private String title;
    private String content;
    /**
     * Text in the yyyyMMddHHmm form of DateAndTimeUtil. AlarmUtil rewrites it to the next time
     * when a repeat moves on.
     */
    private String dateAndTime;
    private int type;
    private int remindType;
    private int repeatType;
    private String foreverState;
    /**
     * A non-repeating reminder is listed as active while numberShown is below this.
     */
    private int numberToShow;
    /**
     * AlarmReceiver raises this by one each time the last alarm of a time fires.
     */
    private int numberShown;
    /**
     * Null means no offsets. It is stored comma-joined, and an empty array comes back as null
     * after a reload.
     */
    private long[] beforeMindList;
    /**
     * Seven flags, index 0 Monday through 6 Sunday; they are stored and loaded only for repeat
     * type 6.
     */
    private boolean[] daysOfWeek;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    public void setDateAndTime(String dateAndTime) {
        this.dateAndTime = dateAndTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRemindType() {
        return remindType;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }

    public String getForeverState() {
        return foreverState;
    }

    public void setForeverState(String foreverState) {
        this.foreverState = foreverState;
    }

    public int getNumberToShow() {
        return numberToShow;
    }

    public void setNumberToShow(int numberToShow) {
        this.numberToShow = numberToShow;
    }

    public int getNumberShown() {
        return numberShown;
    }

    public void setNumberShown(int numberShown) {
        this.numberShown = numberShown;
    }

    /**
     * Returns the array itself, so changes to it also change this reminder.
     */
    public long[] getBeforeMindList() {
        return beforeMindList;
    }

    public void setBeforeMindList(long[] beforeMindList) {
        this.beforeMindList = beforeMindList;
    }

    public boolean[] getDaysOfWeek() {
        return daysOfWeek;
    }

    public void setDaysOfWeek(boolean[] daysOfWeek) {
        this.daysOfWeek = daysOfWeek;
    }
}
