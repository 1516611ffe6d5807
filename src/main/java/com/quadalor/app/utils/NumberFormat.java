/*
 * Formats x divided by y as a locale-dependent percentage with at least two fraction digits, so 1
 * and 8 give 12.50% in a US locale.
 */
package com.quadalor.app.utils;

/**
 * 描述: 按百分比格式化保留两位小数
 */
public class NumberFormat {

    public static String NunberFort(double x, double y) {
        double z = x / y;
        java.text.NumberFormat nf = java.text.NumberFormat.getPercentInstance();
        nf.setMinimumFractionDigits(2);
        String result = nf.format(z);

        return result;

    }
}
