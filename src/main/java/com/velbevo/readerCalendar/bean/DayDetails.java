/*
 * Holds one day's details as twenty-six string fields, each with a setter and getter that store
 * and return the reference unchanged. Nothing is parsed or validated: datekey, isrun,
 * termBeginTime and weekDay stay text, so callers must convert them themselves. Unset fields are
 * null, and branchHourInfo is held as one string rather than as BranchHourBean objects.
 */
package com.velbevo.readerCalendar.bean;

public class DayDetails {

    private String cxfgod;
    private String cs;
    private String constellation;
    /**
     * datekey is kept exactly as given with no date format enforced, so comparing days means
     * comparing these strings as text.
     */
    private String datekey;
    private String erba;
    /**
     * festivals is a single string, not a list; any structure inside it is not interpreted by this
     * class.
     */
    private String festivals;
    /**
     * isrun is a String, not a boolean, so a test on it must compare text, and null means it was
     * never set.
     */
    private String isrun;
    private String ji;
    private String jsyq;
    private String lunar;
    private String pzbj;
    private String shenershen;
    private String shichengjixiong;
    private String taishen;
    /**
     * termBeginTime is text like the rest, so ordering or arithmetic on it needs a parse first.
     */
    private String termBeginTime;
    private String terms;
    private String tgdz;
    private String url;
    /**
     * vacationStatus is also a plain string; no set of allowed values is enforced here.
     */
    private String vacationStatus;
    private String weekDay;
    private String weeks;
    private String wx;
    private String xsyj;
    private String yi;
    private String zs;
    /**
     * Raw text only; no BranchHourBean objects are built from it here.
     */
    private String branchHourInfo;

    public void setCxfgod(String cxfgod) {
        this.cxfgod = cxfgod;
    }

    public void setCs(String cs) {
        this.cs = cs;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setDatekey(String datekey) {
        this.datekey = datekey;
    }

    public void setErba(String erba) {
        this.erba = erba;
    }

    public void setFestivals(String festivals) {
        this.festivals = festivals;
    }

    public void setIsrun(String isrun) {
        this.isrun = isrun;
    }

    public void setJi(String ji) {
        this.ji = ji;
    }

    public void setJsyq(String jsyq) {
        this.jsyq = jsyq;
    }

    public void setLunar(String lunar) {
        this.lunar = lunar;
    }

    public void setPzbj(String pzbj) {
        this.pzbj = pzbj;
    }

    public void setShenershen(String shenershen) {
        this.shenershen = shenershen;
    }

    public void setTaishen(String taishen) {
        this.taishen = taishen;
    }

    public void setTermBeginTime(String termBeginTime) {
        this.termBeginTime = termBeginTime;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public void setTgdz(String tgdz) {
        this.tgdz = tgdz;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVacationStatus(String vacationStatus) {
        this.vacationStatus = vacationStatus;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public void setXsyj(String xsyj) {
        this.xsyj = xsyj;
    }

    public void setYi(String yi) {
        this.yi = yi;
    }

    public void setZs(String zs) {
        this.zs = zs;
    }

    public String getCxfgod() {
        return cxfgod;
    }

    public String getCs() {
        return cs;
    }

    public String getDatekey() {
        return datekey;
    }

    public String getFestivals() {
        return festivals;
    }

    public String getJi() {
        return ji;
    }

    public String getJsyq() {
        return jsyq;
    }
    /**
     * These branchHourInfo and shichengjixiong accessors sit apart from the others but behave the
     * same way, touching only their own field.
     */
    public void setBranchHourInfo(String branchHourInfo) {
        this.branchHourInfo = branchHourInfo;
    }

    public void setShichengjixiong(String shichengjixiong) {
        this.shichengjixiong = shichengjixiong;
    }

    public String getBranchHourInfo() {
        return branchHourInfo;
    }


    public String getShichengjixiong() {

        return shichengjixiong;
    }


    public String getLunar() {
        return lunar;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getPzbj() {
        return pzbj;
    }

    public String getTermBeginTime() {
        return termBeginTime;
    }

    public String getTerms() {
        return terms;
    }

    public String getTgdz() {
        return tgdz;
    }

    public String getVacationStatus() {
        return vacationStatus;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public String getWeeks() {
        return weeks;
    }

    public String getWx() {
        return wx;
    }

    public String getXsyj() {
        return xsyj;
    }

    public String getYi() {
        return yi;
    }

    public String getErba() {
        return erba;
    }

    public String getIsrun() {
        return isrun;
    }

    public String getShenershen() {
        return shenershen;
    }

    public String getZs() {
        return zs;
    }

    public String getTaishen() {
        return taishen;
    }

    public String getUrl() {
        return url;
    }
}
