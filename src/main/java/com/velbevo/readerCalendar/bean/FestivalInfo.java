/*
 * Describes one festival with thirteen string fields, each with a plain getter and setter and no
 * checks. It extends BaseBean and adds nothing that overrides it; every field here starts null
 * until set.
 */
package com.velbevo.readerCalendar.bean;

public class FestivalInfo extends BaseBean {
    /**
     * Every field except id starts with a capital letter, while the accessors use the usual getX
     * and setX forms, so code that maps data by field name sees Name or BgImg while callers use
     * getName or getBgImg.
     */
    private String id ;
    private String Name;
    private String BgImg;
    private String Detail;
    /**
     * Descption and DescptionDetail carry the same spelling in fields and accessors, so searches
     * for the usual spelling will miss them.
     */
    private String Descption;
    private String DescptionDetail;
    /**
     * BizTitle, BizUrl and BizImg are separate strings; nothing requires them to be set together,
     * and any may be null.
     */
    private String BizTitle;
    private String MoreUrl;
    private String MoreTxt;
    /**
     * ShareTxt and ShareImg are likewise independent, as are MoreUrl and MoreTxt.
     */
    private String ShareTxt;
    private String ShareImg;
    private String BizUrl;
    private String BizImg;

    public String getBgImg() {
        return BgImg;
    }

    public String getBizImg() {
        return BizImg;
    }

    public String getBizTitle() {
        return BizTitle;
    }
    public String getBizUrl() {
        return BizUrl;
    }

    public String getDescption() {
        return Descption;
    }

    public String getDescptionDetail() {
        return DescptionDetail;
    }

    public String getDetail() {
        return Detail;
    }

    public String getId() {
        return id;
    }

    public String getMoreTxt() {
        return MoreTxt;
    }

    public String getMoreUrl() {
        return MoreUrl;
    }

    public String getName() {
        return Name;
    }

    public String getShareImg() {
        return ShareImg;
    }

    public String getShareTxt() {
        return ShareTxt;
    }

    public void setBgImg(String bgImg) {
        BgImg = bgImg;
    }

    public void setBizImg(String bizImg) {
        BizImg = bizImg;
    }

    public void setBizTitle(String bizTitle) {
        BizTitle = bizTitle;
    }

    public void setBizUrl(String bizUrl) {
        BizUrl = bizUrl;
    }

    public void setDescption(String descption) {
        Descption = descption;
    }

    public void setDescptionDetail(String descptionDetail) {
        DescptionDetail = descptionDetail;
    }

    public void setDetail(String detail) {
        Detail = detail;
    }

    /**
     * Only this setter needs this., because the parameter id has the same name as the field; the
     * other parameters differ from their fields in case.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setMoreTxt(String moreTxt) {
        MoreTxt = moreTxt;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setMoreUrl(String moreUrl) {
        MoreUrl = moreUrl;
    }

    public void setShareImg(String shareImg) {
        ShareImg = shareImg;
    }

    public void setShareTxt(String shareTxt) {
        ShareTxt = shareTxt;
    }
}
