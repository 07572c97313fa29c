/*
 * Simple pair of a title and a url, set by the constructor.
 */
package com.simple.entity;

public class BannerItem {
    public String title;
    public String url;

    public BannerItem(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
