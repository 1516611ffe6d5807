/*
 * Accepts exactly eleven digits starting with 1; null gives false.
 */
package com.quadalor.app.utils;

/**
 * 手机号校验：1开头的11位数字
 */
public class PhoneValidator {

    public static boolean isValid(String phone) {
        return phone != null && phone.matches("^1\\d{10}$");
    }
}
