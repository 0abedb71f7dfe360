/*
 * Holds four string fields, timestamp, description, description_simple and precipitation, each
 * with a plain getter and setter.
 */
package com.velbevo.readerCalendar.bean;

public class TwoHourWearther {
    /**
     * timestamp is text, not a number, so time arithmetic needs a parse first; precipitation is
     * text too.
     */
    private String timestamp;
    private String description;
    /**
     * The underscore is kept in the accessor names as well, so the getter is
     * getDescription_simple.
     */
    private String description_simple;
    private String precipitation;

    public String getDescription() {
        return description;
    }

    public String getDescription_simple() {
        return description_simple;
    }

    public String getPrecipitation() {
        return precipitation;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescription_simple(String description_simple) {
        this.description_simple = description_simple;
    }

    public void setPrecipitation(String precipitation) {
        this.precipitation = precipitation;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

}
