/*
 * Carries the profile values to change: a name, a birthday string and a gender number, each set
 * through its own setter.
 */
package com.qoqogames.calendar.bean;

/** Request of user/edit. */
public class EditReqBean extends ReqBean {
    private String name;
    private String birthday;
    private int gender;

    public void setName(String name) {
        this.name = name;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
