/*
 * Carries eighteen string fields, among them ID and DateKey, each read and written through a plain
 * getter and setter with no parsing or checks. The accessors are ordered differently from the
 * fields, but each one touches only its own field.
 */
package com.velbevo.readerCalendar.bean;

public class StarInfo {
    private String ID;
    /**
     * DateKey is plain text like datekey in DayDetails, so matching the two is exact string
     * equality.
     */
    private String DateKey;
    private String AQYS;
    private String JKYSZS;
    private String SYYSD;
    private String AQYSD;
    private String LCTZ;
    private String CFYSD;
    private String ZHYS;
    private String XYYS;
    private String JKYSD;
    private String JKZS;
    private String GZZT;
    /**
     * The setters for StartName and DateKey assign without this. because their parameters start
     * lower case; the other setters need this. since their parameters share the field's exact
     * name.
     */
    private String StartName;
    private String XZYS;
    private String SPXZ;
    private String XYSZ;
    /**
     * Every field is a nullable string; one never set stays null, so code that shows these values
     * has to handle null.
     */
    private String STZS;


    public String getAQYS() {
        return AQYS;
    }
    public String getCFYSD() {
        return CFYSD;
    }
    public String getDateKey() {
        return DateKey;
    }

    public String getAQYSD() {
        return AQYSD;
    }
    public String getGZZT() {
        return GZZT;
    }

    public String getID() {
        return ID;
    }

    public String getJKYSD() {
        return JKYSD;
    }

    public String getJKZS() {
        return JKZS;
    }

    public String getJKYSZS() {
        return JKYSZS;
    }

    public String getLCTZ() {
        return LCTZ;
    }

    public String getSPXZ() {
        return SPXZ;
    }

    public String getStartName() {
        return StartName;
    }

    public String getSTZS() {
        return STZS;
    }

    public String getSYYSD() {
        return SYYSD;
    }

    public String getXYSZ() {
        return XYSZ;
    }

    public String getXYYS() {
        return XYYS;
    }

    public String getXZYS() {
        return XZYS;
    }

    public String getZHYS() {
        return ZHYS;
    }

    public void setAQYS(String AQYS) {
        this.AQYS = AQYS;
    }

    public void setAQYSD(String AQYSD) {
        this.AQYSD = AQYSD;
    }

    public void setCFYSD(String CFYSD) {
        this.CFYSD = CFYSD;
    }

    public void setDateKey(String dateKey) {
        DateKey = dateKey;
    }

    public void setGZZT(String GZZT) {
        this.GZZT = GZZT;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setJKYSD(String JKYSD) {
        this.JKYSD = JKYSD;
    }

    public void setJKZS(String JKZS) {
        this.JKZS = JKZS;
    }

    public void setJKYSZS(String JKYSZS) {
        this.JKYSZS = JKYSZS;
    }

    public void setLCTZ(String LCTZ) {
        this.LCTZ = LCTZ;
    }

    public void setSPXZ(String SPXZ) {
        this.SPXZ = SPXZ;
    }

    public void setStartName(String startName) {
        StartName = startName;
    }

    public void setSTZS(String STZS) {
        this.STZS = STZS;
    }

    public void setSYYSD(String SYYSD) {
        this.SYYSD = SYYSD;
    }

    public void setXYSZ(String XYSZ) {
        this.XYSZ = XYSZ;
    }

    public void setXYYS(String XYYS) {
        this.XYYS = XYYS;
    }

    public void setXZYS(String XZYS) {
        this.XZYS = XZYS;
    }

    public void setZHYS(String ZHYS) {
        this.ZHYS = ZHYS;
    }
}
