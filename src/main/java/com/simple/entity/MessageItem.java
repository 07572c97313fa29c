package com.simple.entity;

/**
 * Gson fills this from one entry of the user's push log: s1 is the log id, dataid the affair it is
 * about, msg the text and hjfl the affair's household type.
 */
public class MessageItem {
    /**
     * The field names are the JSON keys Gson maps, so s1 and hjfl keep those names. dataid and
     * hjfl have no setters and are filled only by parsing.
     */
    private String s1;

    private String msg;

    private String dataid;

    private String hjfl;

    public String getS1() {
        return s1;
    }

    public void setS1(String s1) {
        this.s1 = s1;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getDataid() {
        return dataid;
    }

    public String getHjfl() {
        return hjfl;
    }
}
