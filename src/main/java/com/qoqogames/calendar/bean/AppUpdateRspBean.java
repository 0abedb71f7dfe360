/*
 * Carries a version string and a url, each read through its getter.
 */
package com.qoqogames.calendar.bean;

/** Reply of user/updateversion. */
public class AppUpdateRspBean extends RspBean {
    private String version;
    private String url;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
