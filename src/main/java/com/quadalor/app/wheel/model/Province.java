/*
 * Plain holder for a province's id and name; the wheel adapter shows only the name.
 */
package com.quadalor.app.wheel.model;

/**
 * 省：地区代码和名称
 */
public class Province {
    public String id;
    public String name;
}
