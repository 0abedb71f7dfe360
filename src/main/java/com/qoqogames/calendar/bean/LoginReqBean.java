/*
 * Carries the credentials of a sign-in together with profile fields and device identifiers. Every
 * field is only set and never read in code, so each value reaches the server only as part of the
 * object.
 */
package com.qoqogames.calendar.bean;

/** Request of user/login: loginType 4 phone + vcode, 6 WeChat openid as account. */
public class LoginReqBean extends ReqBean {
    private int loginType;
    private String account;
    private String vcode;
    private String nickname;
    private String avatarUrl;
    private int gender;
    /**
     * channel and the device fields after it are the same set that SendVcodeReqBean carries.
     */
    private int channel;
    private String udid;
    private String mac;
    private String imei;
    private String imsi;
    private String model;

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setGender(int gender) {
        this.gender = gender;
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
