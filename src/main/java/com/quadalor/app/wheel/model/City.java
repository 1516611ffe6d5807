/*
 * Plain holder for a city's id and name; the wheel adapter shows only the name.
 */
package com.quadalor.app.wheel.model;

/**
 * 市：地区代码和名称
 */
public class City {
    public String id;
    public String name;
}
