package com.simple.model;

import java.io.Serializable;

/**
 * Serializable so it can be passed in an Intent or Bundle.
 */
public class UserErrorInfo implements Serializable{
	public String error;
}
