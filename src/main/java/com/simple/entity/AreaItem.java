package com.simple.entity;

/**
 * One area choice: the name shown in the picker and the code sent to the server.
 */
public class AreaItem {
    private String name;

    private String code;

    public String getName() {
        return name;
    }

    /**
     * Both fields stay null until set. A picker entry needs both name and code.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
