package com.simple.entity;

/**
 * One row of a guide or policy text: an optional heading ("" for a plain paragraph) and a body
 * whose paragraphs are joined by "&&".
 */
public class PolicyItem {
    private String heading;

    /**
     * Split on "&&" to get the paragraphs; a body without "&&" is a single paragraph.
     */
    private String body;

    public PolicyItem(String heading, String body) {
        this.heading = heading;
        this.body = body;
    }

    public String getHeading() {
        return heading;
    }

    public String getBody() {
        return body;
    }
}
