/*
 * One ring-chart segment: a sweep in degrees and a colour string, both read-only.
 */
package com.quadalor.app.bean;

/**
 * 环形图的一段：角度和颜色
 */
public class AnnulusBean {

    private float degrees;
    private String color;

    public float getDegrees() {
        return degrees;
    }

    public String getColor() {
        return color;
    }
}
