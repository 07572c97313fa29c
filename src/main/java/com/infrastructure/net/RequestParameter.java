/*
 * Holds a value together with the Class it is passed as. Only type and value have getters, and
 * nothing changes the fields after construction.
 */
package com.infrastructure.net;

/**
 * 一个请求参数；RequestAsyncTask 按参数在列表中的顺序传给 WebServiceUtil 的方法，name 只用于阅读
 */
public class RequestParameter {

    private String name;

    private Class<?> type;

    private Object value;

    public RequestParameter(String name, Class<?> type, Object value) {
        this.name = name;
        this.type = type;
        this.value = value;
    }

    public Class<?> getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }
}
