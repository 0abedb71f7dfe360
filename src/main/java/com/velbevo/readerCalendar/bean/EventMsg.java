/*
 * Message object pairing an int id with an arbitrary payload and an int code; the two-argument
 * constructor leaves code at 0.
 */
package com.velbevo.readerCalendar.bean;

public class EventMsg {
    /**
     * Package-private, so only classes in this package can name these constants; id is a plain
     * int, not one of them.
     */
    enum EVENT_TYPE{
        Holiday,
        YearDetails,
        DayDetails,
        FestivalData,
        FestivalInfo,
        GetStar
    }
    private int id;
    /**
     * Untyped payload, so a receiver must cast it to the type that goes with the id.
     */
    private Object  object;
    private int code ;

    public EventMsg(int id, Object object) {
        this.id = id;
        this.object = object;
    }

    public EventMsg(int id, Object object, int code) {
        this.id = id;
        this.object = object;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getObject() {
        return object;
    }

    public int getId() {
        return id;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
