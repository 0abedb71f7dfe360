/*
 * Data holder for a warning record with three int fields and eight string fields, each behind a
 * plain getter and setter. The ints default to 0 when never set, so a level or rank of 0 cannot be
 * told from a missing value; the strings default to null.
 */
package com.velbevo.readerCalendar.bean;

public class EarlyWarning {

    /**
     * districtId is an int, so only numeric identifiers within int range can be stored.
     */
    private int districtId;

    private int level;

    private int rank;

    private String areaName;

    private String content;

    private String distribute;

    /**
     * eventType and eventTypeName are independent fields; nothing here keeps them consistent with
     * each other.
     */
    private String eventType;

    private String eventTypeName;

    private String publisher;

    /**
     * publishTime is stored as text, so sorting warnings by it is only chronological if the string
     * format sorts that way.
     */
    private String publishTime;

    private String title;
    public int getDistrictId() {
        return districtId;
    }

    public int getLevel() {
        return level;
    }

    public int getRank() {
        return rank;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getContent() {
        return content;
    }

    public String getDistribute() {
        return distribute;
    }

    public String getEventType() {
        return eventType;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getTitle() {
        return title;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDistribute(String distribute) {
        this.distribute = distribute;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
