package com.simple.entity;

/**
 * Gson fills this from one entry of the user's feedback list: what the user wrote, the reply (empty
 * until answered) and when it was sent.
 */
public class AnswerItem {
    /**
     * The field names are the JSON keys Gson maps, so renaming one leaves it null.
     */
    private String content;

    private String reply;

    private String time;

    public String getContent() {
        return content;
    }

    public String getReply() {
        return reply;
    }

    public String getTime() {
        return time;
    }
}
