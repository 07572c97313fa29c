package com.simple.entity;

/**
 * One uploaded picture of an affair: the Base64 image, the side it belongs to ("1" male, "2"
 * female) and its type (e.g. sfz_f, hkb_hz, znzm1).
 */
public class ImageItem {
    /**
     * The image is held as a Base64 string, so a full photo makes a large object. sex and type are
     * codes, not labels.
     */
    private String image;

    private String sex;

    private String type;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
