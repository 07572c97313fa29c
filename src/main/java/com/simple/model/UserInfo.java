package com.simple.model;

import java.io.Serializable;

/**
 * Serializable so it can be passed between components; error and msg are public fields that may be
 * null.
 */
public class UserInfo implements Serializable {
	public String error;
	public String msg;
}
