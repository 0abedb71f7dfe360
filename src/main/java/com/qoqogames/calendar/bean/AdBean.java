/*
 * Plain holder for one ad slot from the ad replies, with a getter and a setter for each of its
 * four fields.
 */
package com.qoqogames.calendar.bean;

/** One ad slot: provider (1 Pangle, 2 GDT, 3 Baidu), ad type and its code id. */
public class AdBean {
    private int id;
    private int provider;
    private int type;
    private String code;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProvider() {
        return provider;
    }

    public void setProvider(int provider) {
        this.provider = provider;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
