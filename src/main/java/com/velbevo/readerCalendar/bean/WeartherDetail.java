/*
 * Element type of Wearther15's list, holding eight int fields and ten string fields, each behind a
 * plain getter and setter. Unset ints read 0 and unset strings read null, and no field is derived
 * from another.
 */
package com.velbevo.readerCalendar.bean;

public class WeartherDetail  {
    /**
     * moonIcon and moonphase are both ints set independently; nothing here derives one from the
     * other.
     */
    private int moonIcon;
/**
 * Day and night each have a code and a text field; all four are set separately and may disagree.
 */
private int dayConditioncode;
private String date;
/**
 * maxtemp and mintemp are independent; no check keeps maxtemp at or above mintemp, and both read 0
 * when unset.
 */
private int maxtemp;
private int mintemp;
private int winp;
private String quality;
private String dayConditionstext;
/**
 * moonrise, moonset, sunrise and sunset are strings with no time format enforced here.
 */
private String moonrise;
private String moonset;
private String nightConditionstext;
private int moonphase;
private int nightConditioncode;
private String sunrise;
private String sunset;
private String wind;
/**
 * A field named String of type String: where a type is expected the identifier still means the
 * class, so the declaration compiles, and its accessors are getString and setString.
 */
private String String;
/**
 * aqi is an int separate from the quality string, so nothing keeps the number and its text in
 * step.
 */
private int aqi;

    public int getAqi() {
        return aqi;
    }

    public int getDayConditioncode() {
        return dayConditioncode;
    }

    public int getMaxtemp() {
        return maxtemp;
    }

    public int getMintemp() {
        return mintemp;
    }

    public int getMoonphase() {
        return moonphase;
    }

    public int getMoonIcon() {
        return moonIcon;
    }

    public int getNightConditioncode() {
        return nightConditioncode;
    }

    public int getWinp() {
        return winp;
    }

    public String getDate() {
        return date;
    }

    public String getDayConditionstext() {
        return dayConditionstext;
    }

    public String getMoonrise() {
        return moonrise;
    }

    public String getMoonset() {
        return moonset;
    }

    public String getNightConditionstext() {
        return nightConditionstext;
    }

    public String getString() {
        return String;
    }

    public String getQuality() {
        return quality;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    public String getWind() {
        return wind;
    }

    public void setAqi(int aqi) {
        this.aqi = aqi;
    }

    public void setDate(String date) {
        this.date = date;
    }
    public void setDayConditioncode(int dayConditioncode) {
        this.dayConditioncode = dayConditioncode;
    }

    public void setDayConditionstext(String dayConditionstext) {
        this.dayConditionstext = dayConditionstext;
    }

    public void setMaxtemp(int maxtemp) {
        this.maxtemp = maxtemp;
    }

    public void setMintemp(int mintemp) {
        this.mintemp = mintemp;
    }

    public void setMoonIcon(int moonIcon) {
        this.moonIcon = moonIcon;
    }

    public void setMoonphase(int moonphase) {
        this.moonphase = moonphase;
    }

    public void setMoonrise(String moonrise) {
        this.moonrise = moonrise;
    }

    public void setMoonset(String moonset) {
        this.moonset = moonset;
    }

    public void setNightConditioncode(int nightConditioncode) {
        this.nightConditioncode = nightConditioncode;
    }

    public void setNightConditionstext(String nightConditionstext) {
        this.nightConditionstext = nightConditionstext;
    }

    /**
     * Assigns the field named String; the parameter is called s, so no this. qualifier is needed.
     */
    public void setString(String s) {
        String = s;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }

    public void setWind(String wind) {
        this.wind = wind;
    }

    public void setWinp(int winp) {
        this.winp = winp;
    }

}
