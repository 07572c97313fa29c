/*
 * Plain data bean for one affair record, filled by Gson in AffairsModel.getAffairInfo from each
 * JSON object of the response array. Every field is a String with a matching getter and setter.
 */
package com.simple.entity;

public class AffairItem {
    /**
     * Gson fills these private fields by matching JSON keys to field names, so renaming a field
     * changes which key it reads.
     */
    private String s1;

    private String title;

    private String bzsj;

    private String state;

    private String slbh;

    private String hjfl;

    private String flag;

    public String getHjxz() {
        return hjxz;
    }

    public void setHjxz(String hjxz) {
        this.hjxz = hjxz;
    }

    private String hjxz;

    public String getBjpicurl() {
        return bjpicurl;
    }

    public void setBjpicurl(String bjpicurl) {
        this.bjpicurl = bjpicurl;
    }

    private String bjpicurl;

    public String getSlbh() {
        return slbh;
    }

    public void setSlbh(String slbh) {
        this.slbh = slbh;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBzsj() {
        return bzsj;
    }

    public void setBzsj(String bzsj) {
        this.bzsj = bzsj;
    }

    public String getS1() {
        return s1;
    }

    public void setS1(String s1) {
        this.s1 = s1;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getHjfl() {
        return hjfl;
    }

    public void setHjfl(String hjfl) {
        this.hjfl = hjfl;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
