/*
 * Holds a user as the login, friend and user-info replies deliver it, and is Serializable so it
 * can be stored whole. Setters exist for sid, name, avatarUrl, gender, birthday, gold and money.
 * The other fields are read-only.
 */
package com.qoqogames.calendar.bean;

import java.io.Serializable;

/** The user: type bits 0x01 phone bound, 0x10 WeChat bound; money in cents. */
public class UserBean implements Serializable {
    private int uid;
    /**
     * Session id, a long, matching what ReqBean.setSid takes.
     */
    private long sid;
    /**
     * Test each bit with a mask: type 0x11 has both bindings, and (type & 0x01) != 0 is true when
     * the phone is bound.
     */
    private int type;
    private String name;
    private String nickname;
    private String avatarUrl;
    private String mobile;
    private int gender;
    private String birthday;
    private int gold;
    private int todayGold;
    private int yesterdayGold;
    /**
     * For example, money 1234 is 12.34 in currency units.
     */
    private int money;

    public int getUid() {
        return uid;
    }

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getTodayGold() {
        return todayGold;
    }

    public int getYesterdayGold() {
        return yesterdayGold;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
