/*
 * Plain String bean for one step of an affair's process, built by Gson in
 * AffairsModel.getProcedure from each element of the returned JSON array.
 */
package com.simple.entity;

public class AffairProcess {
    /**
     * Field names must match the JSON keys, since Gson maps by field name rather than through the
     * setters.
     */
    private String title;

    private String bzsj;

    private String lcsj;

    private String state;

    private String sqr;

    private String bh;

    private String msg;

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

    public String getLcsj() {
        return lcsj;
    }

    public void setLcsj(String lcsj) {
        this.lcsj = lcsj;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSqr() {
        return sqr;
    }

    public void setSqr(String sqr) {
        this.sqr = sqr;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
