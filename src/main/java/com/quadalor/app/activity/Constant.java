/*
 * Holds the shared GesturePassword key string.
 */
package com.quadalor.app.activity;

public class Constant {
	
	public static final String GESTURE_PASSWORD = "GesturePassword";
	
	
}
