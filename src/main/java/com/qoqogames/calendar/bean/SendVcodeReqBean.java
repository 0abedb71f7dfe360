/*
 * Carries the phone number that gets a login code, plus a channel number and device identifiers.
 * Fields are only set and never read in code.
 */
package com.qoqogames.calendar.bean;

/** Request of user/loginvcode: the phone number that gets the code. */
public class SendVcodeReqBean extends ReqBean {
    private String mobile;
    private int channel;
    private String udid;
    private String mac;
    private String imei;
    private String imsi;
    /**
     * These device fields match those of LoginReqBean.
     */
    private String model;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
