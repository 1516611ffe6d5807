/*
 * Plain holder for a district's name, which the wheel adapter displays.
 */
package com.quadalor.app.wheel.model;

/**
 * 区县名称
 */
public class District {
    public String name;
}
